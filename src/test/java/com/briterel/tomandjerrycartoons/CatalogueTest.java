/*
 * Drives the full-build catalogue screen against the stub server's data through AppTest's helpers.
 * It checks the browse groups after launch, each filter button, the year dialog, text search,
 * playing and long-press lookups, the options menu and the back-key prompt. Tests that open other
 * apps read the intent Robolectric records instead of launching anything.
 */
package com.briterel.tomandjerrycartoons;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.ListPreference;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CatalogueTest extends AppTest {

	/**
	 * Expected group rows after launch. Each title carries its cartoon count in brackets, and 4 +
	 * 3 + 3 + 2 gives the 12 in the total line.
	 */
	static final List<String> BROWSE = asList(
			"Kitchen Chases (4) | Chases through the house and the kitchen",
			"Garden Capers (3) | Trouble out of doors",
			"Holiday Specials (3) | Snow, feasts and presents",
			"Short Gags (2) | A few minutes each");

	/**
	 * Keeps only the title of each row by splitting at the " | " that children puts between title
	 * and info. The pipe is escaped because split takes a regex.
	 */
	static List<String> titles(TomAndJerryCartoons app, int group) {
		return children(app, group).stream().map(row -> row.split(" \\| ")[0]).collect(Collectors.toList());
	}

	/** Long-presses a cartoon and picks the item at position of its menu; returns the menu. */
	static AlertDialog contextMenu(TomAndJerryCartoons app, int group, int child, int position) {
		// The assert stops here if no menu opened, before the latest-dialog lookup could pick up
		// an older dialog.
		assertTrue(app.movies_list.showContextMenuForChild(row(app, group, child)));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// idle lets work queued on the main looper finish before the caller checks toasts or
		// started intents.
		menu.getListView().performItemClick(null, position, 0);
		idle();
		return menu;
	}

	static Intent chosen(Intent chooser) {
		// Share and report go through a chooser, so the intent that matters is the one wrapped in
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	static void noApps() {
		// With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
		// for any intent nothing resolves, which brings up the no-player and no-browser toasts.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	@Test
	public void startLoadsTheCatalogue() throws Exception {
		TomAndJerryCartoons app = launch();
		assertEquals(View.GONE, app.loader.getVisibility());
		assertEquals(View.GONE, app.loader_txt.getVisibility());
		assertEquals(View.VISIBLE, app.buttons_bar.getVisibility());
		assertEquals(View.VISIBLE, app.search_bar.getVisibility());
		assertEquals(BROWSE, groups(app));
		assertEquals("Cartoons: 12\nTap a cartoon to play it, long press it for more.", app.total_movies_text.getText().toString());
	}

	@Test
	public void startWithoutServerShowsErrLoad() throws Exception {
		withoutServer(() -> {
			TomAndJerryCartoons app = launch();
			// When the catalogue can't be fetched, the loader stays visible and an err_load toast
			// shows.
			assertEquals(app.getString(R.string.err_load), ShadowToast.getTextOfLatestToast());
			assertEquals(View.VISIBLE, app.loader.getVisibility());
		});
	}

	@Test
	public void expandingAGroupShowsItsCartoons() throws Exception {
		TomAndJerryCartoons app = launch();
		// Flat position 0 is the first group's own row, so the click toggles its expansion.
		app.movies_list.performItemClick(null, 0, 0);
		assertTrue(app.movies_list.isGroupExpanded(0));
		assertEquals(asList(
				"Midnight Snack Raid | year 1941 duration 8 minutes",
				"The Cheese Heist | year 1943 duration 7 minutes",
				"Broom Closet Blues | year 1943 duration --- minutes",
				"Pantry Panic | year 1950 duration 7 minutes"), children(app, 0));
		// Missing values show as ---, as with Broom Closet Blues' duration above and The Garden
		// Hose's year here.
		assertEquals("The Garden Hose | year --- duration 7 minutes", children(app, 1).get(1));
	}

	@Test
	public void categoryButtonClearsTheSearchAndBrowsesAgain() throws Exception {
		TomAndJerryCartoons app = launch();
		app.search_text.setText("snow");
		app.search.performClick();
		app.category.performClick();
		assertEquals("", app.search_text.getText().toString());
		assertEquals(BROWSE, groups(app));
	}

	// the recent limit and the order by i
	@Test
	public void recentButtonShowsCartoonsUpToTheLimitByIndex() throws Exception {
		TomAndJerryCartoons app = launch();
		app.recent.performClick();
		assertEquals(asList("Recent cartoons | "), groups(app));
		assertTrue(app.movies_list.isGroupExpanded(0));
		// 25 is the limit and is kept, 26 and 40 are dropped, cartoons without i never show
		assertEquals(asList("Lawn Mower Mayhem", "Midnight Snack Raid", "Night Before the Chase",
				"Picnic Trouble", "Cat Nap", "The Cheese Heist"), titles(app, 0));
		assertTrue(app.total_movies_text.getText().toString().startsWith("Found: 6\n"));
	}

	@Test
	public void yearDialogSearchesAnExactYearAndReopensOnIt() throws Exception {
		TomAndJerryCartoons app = launch();
		app.year.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Spinner years = (Spinner) shadowOf(dialog).getView();
		assertEquals(asList("1941", "1943", "1950", "1952", "1955", "1958"),
				asList(years.getItemAtPosition(0), years.getItemAtPosition(1), years.getItemAtPosition(2),
						years.getItemAtPosition(3), years.getItemAtPosition(4), years.getItemAtPosition(5)));
		assertEquals(6, years.getCount());
		// Position 1 picks 1943. The results come in title order, Broom Closet Blues before The
		// Cheese Heist, though the browse group lists them the other way round.
		years.setSelection(1);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(asList("Year 1943 | "), groups(app));
		assertEquals(asList("Broom Closet Blues", "The Cheese Heist"), titles(app, 0));

		app.year.performClick();
		assertEquals(1, ((Spinner) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getSelectedItemPosition());
	}

	@Test
	public void searchButtonFindsTitlesInAnyCaseByTitle() throws Exception {
		TomAndJerryCartoons app = launch();
		app.search_text.setText("MIDNIGHT");
		app.search.performClick();
		assertEquals(asList("Results for \"MIDNIGHT\" | "), groups(app));
		// Upper-case MIDNIGHT also matches inside a title: The Midnight Mouse has it after its
		// first word.
		assertEquals(asList("Midnight Snack Raid", "The Midnight Mouse"), titles(app, 0));
		assertTrue(app.total_movies_text.getText().toString().startsWith("Found: 2\n"));

		app.search_text.setText("");
		app.search.performClick();
		assertEquals(BROWSE, groups(app));
	}

	@Test
	public void yearMatchesOnlyWholeYears() throws Exception {
		TomAndJerryCartoons app = launch();
		// 195 begins 1950, 1952, 1955 and 1958, yet nothing matches, so a year is compared whole
		// and not as a prefix.
		app.buildData("195", false, true);
		assertEquals(0, app.total_movies);
	}

	@Test
	public void tappingACartoonPlaysIt() throws Exception {
		TomAndJerryCartoons app = launch();
		tap(app, 0, 0);
		Intent play = started(app);
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("http://www.youtube.com/watch?v=vid001", play.getDataString());
	}

	@Test
	public void movieUrlSearchesForId0AndAddsThePlaylist() throws Exception {
		TomAndJerryCartoons app = launch();
		// The third cartoon of the second group gets a results search on its raw, unencoded title.
		// The first of the third group gets its watch address with the list parameter and the
		// play-all feature appended.
		assertEquals("http://www.youtube.com/results?search_query=Picnic Trouble", app.getMovieUrl(app.movies.get(1).get(2)));
		assertEquals("http://www.youtube.com/watch?v=vid007&list=PLholiday&feature=plpp_play_all", app.getMovieUrl(app.movies.get(2).get(0)));
	}

	@Test
	public void noPlayerOrBrowserShowsTheirToasts() throws Exception {
		TomAndJerryCartoons app = launch();
		noApps();
		tap(app, 0, 0);
		assertEquals(app.getString(R.string.err_no_player), ShadowToast.getTextOfLatestToast());
		// Position 2 of the cartoon menu is the encyclopedia lookup, which shows the browser
		// toast. Neither attempt leaves a recorded start.
		contextMenu(app, 0, 0, 2);
		assertEquals(app.getString(R.string.err_no_browser), ShadowToast.getTextOfLatestToast());
		assertNull(started(app));
	}

	@Test
	public void cartoonMenuOpensEachLookup() throws Exception {
		TomAndJerryCartoons app = launch();
		AlertDialog menu = contextMenu(app, 0, 0, 0);
		// The menu is titled with the cartoon's title and has seven entries, 0 to 6: play,
		// trailer, encyclopedia, images, info, share and report.
		assertEquals("Midnight Snack Raid", shadowOf(menu).getTitle().toString());
		assertEquals(7, menu.getListView().getCount());
		assertEquals("http://www.youtube.com/watch?v=vid001", started(app).getDataString());
		contextMenu(app, 0, 0, 1);
		// Each lookup encodes spaces its own way: plus signs for the trailer search, underscores
		// for the encyclopedia page, %20 for images and info.
		assertEquals("http://www.youtube.com/results?search_query=trailer+Midnight+Snack+Raid+italiano", started(app).getDataString());
		contextMenu(app, 0, 0, 2);
		assertEquals("http://en.wikipedia.org/wiki/Midnight_Snack_Raid", started(app).getDataString());
		contextMenu(app, 0, 0, 3);
		assertEquals("http://images.google.com/search?tbm=isch&q=cartoon+Midnight%20Snack%20Raid", started(app).getDataString());
		contextMenu(app, 0, 0, 4);
		assertEquals("http://www.imdb.it/find?s=tt&q=Midnight%20Snack%20Raid", started(app).getDataString());

		contextMenu(app, 0, 0, 5);
		Intent share = chosen(started(app));
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The share subject carries the video id rather than the title, and the text is the watch
		// address.
		assertEquals("vid001 - watch it here", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://www.youtube.com/watch?v=vid001", share.getStringExtra(Intent.EXTRA_TEXT));
		contextMenu(app, 0, 0, 6);
		Intent report = chosen(started(app));
		assertEquals("contact@apps.example", report.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("This link does not work: Midnight Snack Raid - (http://www.youtube.com/watch?v=vid001)", report.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void infoUsesTheImdbAppWhenInstalled() throws Exception {
		TomAndJerryCartoons app = launch();
		PackageInfo imdb = new PackageInfo();
		imdb.packageName = "com.imdb.mobile";
		shadowOf(app.getPackageManager()).installPackage(imdb);
		contextMenu(app, 0, 0, 4);
		// With that package installed, the info entry switches from the web search to the app's
		// own URI scheme, keeping the same encoded title.
		assertEquals("imdb:///find?q=Midnight%20Snack%20Raid", started(app).getDataString());
	}

	@Test
	public void optionsMenuOfTheFullBuild() throws Exception {
		TomAndJerryCartoons app = launch();
		// The full-version item is absent from this build's menu, while LiteTest expects it
		// present.
		assertNull(optionsMenu(app).findItem(R.id.mm_full_ver));
		menuItem(app, R.id.mm_options);
		assertEquals(Preferences.class.getName(), started(app).getComponent().getClassName());
		menuItem(app, R.id.mm_more_apps);
		assertEquals("http://apps.example", started(app).getDataString());
		assertEquals(app.getString(R.string.privacy_text), shadowOf(menuItem(app, R.id.mm_privacy)).getMessage().toString());

		AlertDialog suggest = menuItem(app, R.id.mm_suggest);
		((EditText) shadowOf(suggest).getView()).setText("more chases");
		press(suggest, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Suggestion: more chases", chosen(started(app)).getStringExtra(Intent.EXTRA_TEXT));

		AlertDialog info = menuItem(app, R.id.mm_info);
		assertEquals(app.getString(R.string.informations), shadowOf(info).getMessage().toString());
		press(info, DialogInterface.BUTTON_POSITIVE);
		assertEquals("contact@apps.example", chosen(started(app)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		press(menuItem(app, R.id.mm_exit), DialogInterface.BUTTON_POSITIVE);
		assertTrue(app.isFinishing());
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		TomAndJerryCartoons app = launch();
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.quit), shadowOf(exit).getMessage().toString());
		press(exit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(app.isFinishing());
		// Dialog buttons dismiss the dialog, so it's shown again before the second press.
		exit.show();
		press(exit, DialogInterface.BUTTON_POSITIVE);
		assertTrue(app.isFinishing());
	}

	@Test
	public void recentPreferenceChangesTheRunningLimit() throws Exception {
		TomAndJerryCartoons app = launch();
		Preferences preferences = Robolectric.buildActivity(Preferences.class).setup().get();
		ListPreference recent = (ListPreference) preferences.findPreference("recent");
		assertEquals("25", recent.getValue());
		// The preference activity stores the new value. After idle, the running catalogue already
		// holds 10 as total_recent, and the recent button keeps only the first three of the six
		// cartoons seen with 25.
		recent.setValue("10");
		idle();
		assertEquals(10, app.total_recent);
		app.recent.performClick();
		assertEquals(asList("Lawn Mower Mayhem", "Midnight Snack Raid", "Night Before the Chase"), titles(app, 0));
	}
}
