/*
 * Receives LoadXML's result on the handler's thread and updates the TomAndJerryCartoons screen. On
 * "complete" it has the parent build its data and list, then collects the distinct non-empty years
 * from every movie of every group. Those years feed a spinner adapter, and the loader views are
 * swapped for the button and search bars. On "error" it shows a toast.
 */
package com.briterel.tomandjerrycartoons;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;

import com.briterel.arlib.utils.arMisc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadXMLHandler extends Handler {
	
	TomAndJerryCartoons parent;
	
	public LoadXMLHandler(TomAndJerryCartoons parent) {
		
		this.parent = parent;
		
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle.containsKey("xml")) {
			String mesg = bundle.getString("xml");
			
			if (mesg.equals("complete")) {
				Boolean found;
				List<String> years = new ArrayList<String>();
				
				// The order matters: loaded data is set before buildData and buildList, and the
				// year scan reads parent.movies after they have filled it.
				parent.setLoadedData();
				parent.buildData("", false, false);
				parent.buildList(false);
				
				// Get a list of years movies
				for (int i = 0; i < parent.movies.size(); i++) {
					for (int j = 0; j < parent.movies.get(i).size(); j++) {
						if (parent.movies.get(i).movies.get(j).year != "") {
							found = false;
							// Linear duplicate check; for years "1950", "1940", "1950" the list
							// becomes "1950", "1940".
							for (int z = 0; z < years.size(); z++) {
								if (years.get(z).equals(parent.movies.get(i).movies.get(j).year)) {
									found = true;
								}
							}
							if (found == false) { years.add(parent.movies.get(i).movies.get(j).year); }
						}
					}
				}
				// Sorted as strings, which orders four-digit years numerically, so "1950", "1940"
				// becomes "1940", "1950".
				Collections.sort(years);

				parent.adapter = new ArrayAdapter<String>(parent, android.R.layout.simple_spinner_item, years);
				parent.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				
				// Selects the last, greatest year; with no years the count is 0 and the index
				// becomes -1.
				parent.year_index = parent.adapter.getCount() - 1;

				parent.buttons_bar.setVisibility(View.VISIBLE);
				parent.search_bar.setVisibility(View.VISIBLE);
				parent.loader.setVisibility(View.GONE);
				parent.loader_txt.setVisibility(View.GONE);
			}
			if (mesg.equals("error")) {
				arMisc.Toast(parent, R.string.err_load, true);
			}
		}
	}

}
