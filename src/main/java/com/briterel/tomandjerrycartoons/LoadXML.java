/*
 * Downloads and parses an XML document from xml_url on a background thread, then reports the
 * outcome to a LoadXMLHandler. A "complete" or "error" string is posted under the bundle key
 * "xml", and doc holds the parsed tree. Callers read getDocument() only after "complete" arrives;
 * before that it returns null.
 */
package com.briterel.tomandjerrycartoons;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class LoadXML extends Thread {
	
	private TomAndJerryCartoons parent;
    private String xml_url;
    private LoadXMLHandler handler;
    private Document doc;
 
    public LoadXML(TomAndJerryCartoons parent, String xml_url, LoadXMLHandler handler) {
    	this.parent = parent;
    	
    	this.xml_url = xml_url;
    	
    	this.handler = handler;
    	
    	doc = null;
    }
    
	@Override
	public void run() {
		load();
	}
    
    /**
     * Can also be called directly, in which case the download and parse run on the calling thread.
     */
    public void load() {
    	
    	try {
    		URL url = new URL(xml_url);
    		
    		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    		DocumentBuilder db = dbf.newDocumentBuilder();
    		
    		// Download the XML file
    		try (InputStream in = url.openStream()) {
    			// try-with-resources closes the stream once parsing finishes or fails.
    			doc = db.parse(new InputSource(in));
    		}
    		// normalize() merges adjacent text nodes so later readers see one text node per
    		// element.
    		doc.getDocumentElement().normalize ();
    		
    		notifyMessage("complete");
    	} catch(Exception e) {
    		Log.i("XML Pasing Exception = ", "" + e);
    		notifyMessage("error");
    	}
    }
    
    private void notifyMessage(String msg)
	{
	    Message message = handler.obtainMessage();
	    Bundle bundle = new Bundle();
	    bundle.putString("xml", msg);
	    message.setData(bundle);
	    handler.sendMessage(message);
	}
    
    public Document getDocument() {
    	return doc;
    }
    
    public String getXMLUrl() {
    	return xml_url;
    }

}
