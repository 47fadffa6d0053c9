package com.briterel.arlib.banner;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * The listener that arAd2 gives each AdView: it logs the ad loading or failing.
 */
public class arAd2Listener_AdMob extends AdListener {
	
	private Context context;
	
	public arAd2Listener_AdMob(Context context) {
		this.context = context;
	}
	
	@Override
	public void onAdLoaded() {
		Log.i("arAd2", "AdMob: ad loaded in " + context.getPackageName());
	}
	
	@Override
	public void onAdFailedToLoad(int error_code) {
		Log.i("arAd2", "AdMob: ad failed to load in " + context.getPackageName() + ", error " + error_code);
	}

}
