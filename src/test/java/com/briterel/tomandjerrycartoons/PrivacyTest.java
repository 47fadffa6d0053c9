/*
 * Checks the consent dialog shown at launch and the ad that accepting it loads into ad_layout. The
 * unit id comes from the stub server when it answers and from _ADMOB_ID when no server is
 * reachable. A stored don't-ask-again consent skips the dialog on the next launch, while the
 * privacy menu item still shows it.
 */
package com.briterel.tomandjerrycartoons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PrivacyTest extends AppTest {

	/** The text of the ad that ends up in ad_layout. */
	static String ad(TomAndJerryCartoons app) throws InterruptedException {
		LinearLayout ad_layout = (LinearLayout) app.findViewById(R.id.ad_layout);
		// The ad arrives asynchronously after accepting, so waitFor keeps draining the main looper
		// until ad_layout has a child.
		waitFor(() -> ad_layout.getChildCount() > 0);
		assertTrue(ad_layout.getChildAt(0) instanceof AdView);
		// AdView extends TextView, and its loadAd sets the text to "Ad " plus the unit id, which
		// is what the tests compare.
		return ((TextView) ad_layout.getChildAt(0)).getText().toString();
	}

	static AlertDialog privacyDialog(TomAndJerryCartoons app) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.privacy_title), shadowOf(dialog).getTitle().toString());
		assertEquals(app.getString(R.string.privacy_text), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void acceptLoadsTheAdWithTheServersId() throws Exception {
		TomAndJerryCartoons app = launch();
		AlertDialog dialog = privacyDialog(app);
		assertEquals(app.getString(R.string.privacy_dont_ask_again), ((CheckBox) shadowOf(dialog).getView()).getText().toString());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Ad ca-app-pub-1111111111111111/2222222222", ad(app));
	}

	@Test
	public void acceptWithoutAdServerLoadsTheGivenId() throws Exception {
		withoutServer(() -> {
			TomAndJerryCartoons app = launch();
			press(privacyDialog(app), DialogInterface.BUTTON_POSITIVE);
			assertEquals("Ad " + TomAndJerryCartoons._ADMOB_ID, ad(app));
		});
	}

	@Test
	public void dontAskAgainSkipsTheDialogButNotTheMenus() throws Exception {
		AlertDialog dialog = privacyDialog(launch());
		((CheckBox) shadowOf(dialog).getView()).setChecked(true);
		press(dialog, DialogInterface.BUTTON_POSITIVE);

		// Clearing the recorded dialogs lets the null check below prove that the second launch
		// opened none. The consent stored through the first launch's ticked box is still in shared
		// preferences.
		ShadowDialog.reset();
		TomAndJerryCartoons app = launch();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("Ad ca-app-pub-1111111111111111/2222222222", ad(app));
		menuItem(app, R.id.mm_privacy);
		privacyDialog(app);
	}

	@Test
	public void infoOpensThePrivacyPageAndExitCloses() throws Exception {
		TomAndJerryCartoons app = launch();
		press(privacyDialog(app), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("http://apps.example/privacy/app.php", started(app).getDataString());
		// The neutral press closed the dialog, so the menu item opens it again before the exit
		// button is tried.
		menuItem(app, R.id.mm_privacy);
		press(privacyDialog(app), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(app.isFinishing());
	}
}
