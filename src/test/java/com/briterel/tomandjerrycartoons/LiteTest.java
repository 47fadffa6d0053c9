/*
 * Runs the app with the static _FULL flag off, which brings the timed banner, the full-version
 * menu item, donation prompts and a fixed recent limit. The flag is static and outlives each test,
 * so @After sets it back to true for the classes that expect the full build.
 */
package com.briterel.tomandjerrycartoons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The lite build: _FULL false. */
public class LiteTest extends AppTest {

	static final String FULL_VER = "http://apps.example/apps/redir/?act=full&app=com.briterel.tomandjerrycartoons";

	@Before
	public void lite() {
		TomAndJerryCartoons._FULL = false;
	}

	@After
	public void full() {
		TomAndJerryCartoons._FULL = true;
	}

	@Test
	public void bannerShowsAfterItsDelayAndOpensItsLink() throws Exception {
		TomAndJerryCartoons app = launch();
		LinearLayout banner = (LinearLayout) app.findViewById(R.id.Pentawire);
		// The banner layout is still empty right after launch because the banner arrives only
		// after its delay. waitFor keeps draining the main looper until a picture is added.
		assertEquals(0, banner.getChildCount());
		waitFor(() -> banner.getChildCount() > 0);
		banner.getChildAt(0).performClick();
		assertEquals("http://apps.example/apps/redir/?act=banner", started(app).getDataString());
	}

	@Test
	public void liteMenuOffersTheFullVersionAndOptionsAsksForADonation() throws Exception {
		TomAndJerryCartoons app = launch();
		assertNotNull(optionsMenu(app).findItem(R.id.mm_full_ver));
		menuItem(app, R.id.mm_full_ver);
		assertEquals(FULL_VER, started(app).getDataString());

		AlertDialog donate = menuItem(app, R.id.mm_options);
		assertEquals(app.getString(R.string.donate_txt2), shadowOf(donate).getMessage().toString());
		press(donate, DialogInterface.BUTTON_POSITIVE);
		assertEquals(FULL_VER, started(app).getDataString());
		donate = menuItem(app, R.id.mm_options);
		press(donate, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(donate.isShowing());
	}

	@Test
	public void playingSometimesOffersToDonateAndContinuePlays() throws Exception {
		TomAndJerryCartoons app = launch();
		AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog after launch is the privacy prompt. Taps go on, up to 200, until a
		// different dialog replaces it, since the donation offer doesn't come on every tap.
		// started drains each play intent, so the one checked later comes from the continue
		// button.
		for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == privacy; i++) {
			tap(app, 0, 0);
			started(app);
		}
		AlertDialog donate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.donate_txt), shadowOf(donate).getMessage().toString());
		press(donate, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("http://www.youtube.com/watch?v=vid001", started(app).getDataString());
	}

	@Test
	public void recentLimitStays25OverAStoredPreference() throws Exception {
		// A stored value of 10 is written before launch, yet the lite build still uses 25.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("recent", "10").commit();
		assertEquals(25, launch().total_recent);
	}
}
