/*
 * Shows a consent dialog with a don't-ask-again box and starts arAd2 with the preset ad id and
 * layout when it is accepted. An acceptance with the box ticked is written under PREF_ACCEPTED,
 * and later ShowDialog calls with always false then go straight to the ad. The info button opens
 * privacy_url, and the exit button finishes the activity.
 */
package com.briterel.arlib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.briterel.arlib.banner.arAd2;

/**
 * Asks for consent to the privacy terms and then starts the ad. A consent given with the
 * don't-ask-again box ticked is kept in the app's shared preferences.
 */
public class arPrivacy {
	
	private static final String PREF_ACCEPTED = "arPrivacy_accepted";
	
	private Activity activity;
	private String privacy_url;
	private String ad_id;
	private int ad_layout_id;
	
	public arPrivacy(Activity activity, String privacy_url) {
		this.activity = activity;
		this.privacy_url = privacy_url;
	}
	
	/**
	 * setAdID and setAdLayoutID must run before consent is given or found, since startAd reads
	 * both fields then. If they are never set, startAd passes null and 0.
	 */
	public void setAdID(String ad_id) {
		this.ad_id = ad_id;
	}
	
	public void setAdLayoutID(int ad_layout_id) {
		this.ad_layout_id = ad_layout_id;
	}
	
	/**
	 * With always false and the consent remembered, no dialog shows and the ad starts at once.
	 */
	public void ShowDialog(int title, int text, int dont_ask_again, int accept, int info, int exit, boolean always) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		if (!always && prefs.getBoolean(PREF_ACCEPTED, false)) {
			startAd();
			return;
		}
		
		final CheckBox dont_ask = new CheckBox(activity);
		dont_ask.setText(dont_ask_again);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(text);
		builder.setView(dont_ask);
		builder.setPositiveButton(accept, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (dont_ask.isChecked()) {
					// commit writes synchronously, so the next ShowDialog call sees the consent at
					// once.
					prefs.edit().putBoolean(PREF_ACCEPTED, true).commit();
				}
				startAd();
			}
		});
		builder.setNeutralButton(info, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// AlertDialog buttons dismiss the dialog, so after this press no ad starts until
				// the dialog is shown and accepted again.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacy_url)));
			}
		});
		builder.setNegativeButton(exit, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		builder.show();
	}
	
	private void startAd() {
		new arAd2(activity, ad_id, ad_layout_id).start();
	}

}
