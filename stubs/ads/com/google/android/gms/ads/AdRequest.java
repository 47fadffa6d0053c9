/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest: the stand-in AdView needs nothing from it.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String device_id) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
