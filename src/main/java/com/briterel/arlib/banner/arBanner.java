/*
 * Downloads a banner description on its own thread after a pause, then fetches and decodes the
 * picture it names. A Handler then builds a clickable ImageView in the activity's layout. The
 * background run sets image and link before it posts an empty message, so handleMessage reads this
 * run's values. When the document or the picture can't be had, nothing is posted and the layout
 * stays as it was.
 */
package com.briterel.arlib.banner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads a banner document (an element with the picture's address in "img" and the page it opens
 * in "link") after a delay and puts the picture into a layout of the activity.
 */
public class arBanner extends Thread {
	
	private Activity activity;
	private String xml_url;
	private int res_layout_id;
	private boolean send_package;
	private int delay;
	private arBannerHandler handler;
	private Bitmap image;
	private String link;
	
	public arBanner(Activity activity, String xml_url, int res_layout_id, boolean send_package) {
		this.activity = activity;
		this.xml_url = xml_url;
		this.res_layout_id = res_layout_id;
		this.send_package = send_package;
		
		// Handler() binds to the looper of the thread that constructs it, so arBanner must be
		// built on the main thread for handleMessage's view work to run there.
		handler = new arBannerHandler();
	}
	
	public void LoadBanner(int delay) {
		this.delay = delay;
		// A Thread can start only once, so calling LoadBanner twice on one object throws
		// IllegalThreadStateException.
		start();
	}
	
	@Override
	public void run() {
		
		// An interrupt during the pause is swallowed, and the load goes ahead at once.
		try {
            sleep(delay);
       	} catch (InterruptedException ignore) {}
		
		Document doc;
		// Send name of app by URL
		if (send_package == true) {
			doc = getXMLFromURL(xml_url + "?app=" + activity.getPackageName());
		} else {
			doc = getXMLFromURL(xml_url);
		}
		
		if (doc != null) {
			Element eData = doc.getDocumentElement();
			link = eData.getAttribute("link");
			try {
				// A missing img attribute gives an empty string from getAttribute, which makes new
				// URL throw, so image ends up null and nothing is posted.
				InputStream in = new URL(eData.getAttribute("img")).openStream();
				image = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				image = null;
			}
			if (image != null) {
				handler.sendEmptyMessage(0);
			}
		}
	}
	
	/**
	 * The parsed document at url, or null when it can't be had.
	 */
	public static Document getXMLFromURL(String url) {
		try {
			Document doc;
			// The stream closes as soon as parsing ends. Any network or parse failure drops to the
			// catch and returns null.
			try (InputStream in = new URL(url).openStream()) {
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(in));
			}
			doc.getDocumentElement().normalize();
			return doc;
		} catch (Exception e) {
			return null;
		}
	}
	
	public class arBannerHandler extends Handler {
		
		@Override
		public void handleMessage(Message msg)
		{
			ImageView banner = new ImageView(activity);
			banner.setImageBitmap(image);
			banner.setAdjustViewBounds(true);
			banner.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				}
			});
			
			LinearLayout container = (LinearLayout) activity.findViewById(res_layout_id);
			// Each message adds one more ImageView, and a run posts at most one message.
			container.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	
	}
}
