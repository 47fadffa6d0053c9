/*
 * Shows a banner ad inside a layout of the hosting Activity, after optionally asking a server
 * which ad network and unit id to use. run() executes on its own thread: it waits 200 ms, may
 * fetch an XML reply that overrides the id and company fields, then posts a single message whose
 * bundle key is the company name. arAdHandler is created in the constructor, so it is bound to the
 * constructing thread's Looper. It reads that message back and builds an AdMob AdView only when
 * the key is "admob".
 */
package com.briterel.arlib.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class arAd2 extends Thread {
	
	private Context context;
	private String id;
	private int res_layout_id;
	private String xml_url;
	private boolean use_external_id;
	private boolean send_package;
	private arAdHandler handler;
	private String company;
	
	/**
	 * Defaults to the "admob" network, with both the server lookup and sending the package name
	 * turned on.
	 */
	public arAd2(Context context, String id, int res_layout_id) {
		this(context, id, res_layout_id, "admob", true, true);
	}
	
	public arAd2(Context context, String id, int res_layout_id, String company, boolean use_external_id, boolean send_package) {
		this.context = context;
		this.id = id;
		this.res_layout_id = res_layout_id;
		this.use_external_id = use_external_id;
		this.send_package = send_package;
		this.company = company;
		
		// Handler() with no Looper argument attaches to the current thread's Looper, so this
		// object must be built on a thread that has one, normally the UI thread, where
		// handleMessage can add views.
		handler = new arAdHandler();
		
		xml_url = "http://adserver.example/apps/ad";
	}
	
	@Override
	public void run() {
		
		try {
            // An interrupt only ends the 200 ms pause early; the lookup still follows.
            sleep(200);
       	} catch (InterruptedException ignore) {}
		
		if (use_external_id == true) {
			Document doc = null;
			
			// Send name of app by URL
			if (send_package == true) {
				doc = arBanner.getXMLFromURL(xml_url + "?app=" + context.getPackageName());
			} else {
				doc = arBanner.getXMLFromURL(xml_url);
			}
			
			if (doc != null) {
				// The root element's tag name is taken as the ad network name, and the document's
				// first child, cast to Element, supplies the id attribute.
				String nodeName = doc.getDocumentElement().getNodeName();
				
				NodeList nl = doc.getChildNodes();
				Element eData = (Element) nl.item(0);
	    		
				String data_id = eData.getAttribute("id");
				// The served values replace the constructor's only when the id is neither empty
				// nor "0" and the root name is non-empty; otherwise id and company stay as given.
				if ((!data_id.equals("0")) && (!data_id.equals("")) && (!nodeName.equals(""))) {
					id = data_id;
					company = nodeName;
				}
	    	}
		}
		
		// Posted on every run, whether or not the lookup happened or succeeded, so the handler
		// gets exactly one message per run.
		notifyMessage(company, "ok");
	}
	
	private void notifyMessage(String company, String value)
	{
	    Message message = handler.obtainMessage();
	    Bundle bundle = new Bundle();
	    // The company name is the key and "ok" the value, so the handler tells networks apart by
	    // which key is present.
	    bundle.putString(company, value);
	    message.setData(bundle);
	    handler.sendMessage(message);
	}
	
	public class arAdHandler extends Handler {
		
		@Override
		public void handleMessage(Message msg)
		{
			AdView adView;
			
			Bundle bundle = msg.getData();
			
			System.out.println("arAd2: Company: " + company + " id: " + id);
			// A message keyed by any company name other than "admob" produces no ad.
			if (bundle.containsKey("admob")) {
				if (bundle.getString("admob") == "ok") {
					adView = new AdView(context);
					adView.setAdUnitId(id);
					adView.setAdSize(AdSize.BANNER);
					adView.setAdListener(new arAd2Listener_AdMob(context));
					
					// context must be an Activity whose current layout contains a LinearLayout
					// with res_layout_id; the banner is added at full width and wrap-content
					// height.
					LinearLayout adContainer = (LinearLayout)((Activity) context).findViewById(res_layout_id);
					adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					
					AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
																 .addTestDevice("92532235BD8169B2942F442BB2B65815")
																 .build();
					adView.loadAd(adRequest);
				}
			}
		}
	
	}
}
