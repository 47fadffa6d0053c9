/*
 * Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves: after loadAd it
 * shows a plain placeholder with its unit id and tells its listener that the ad loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {

	private String unit_id;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String unit_id) {
		this.unit_id = unit_id;
	}

	public void setAdSize(AdSize size) {
		setHeight(size.height);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setText("Ad " + unit_id);
		if (listener != null) {
			listener.onAdLoaded();
		}
	}
}
