/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: what an AdView tells of its ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int error_code) {
	}
}
