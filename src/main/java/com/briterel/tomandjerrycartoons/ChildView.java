/*
 * Inflates a row layout into itself and keeps its title and info TextViews, which setTitle and
 * setInfo fill. The protected constructor lets a subclass supply its own layout and ids, which
 * must exist in that layout.
 */
package com.briterel.tomandjerrycartoons;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A cartoon row of the list: child_item with its title and its info line.
 */
class ChildView extends LinearLayout {
	
	private TextView title;
	private TextView info;

	public ChildView(Context context) {
		this(context, R.layout.child_item, R.id.child_title, R.id.child_info);
	}
	
	protected ChildView(Context context, int layout_id, int title_id, int info_id) {
		super(context);
		inflate(context, layout_id, this);
		title = (TextView) findViewById(title_id);
		info = (TextView) findViewById(info_id);
	}
	
	public void setTitle(String text) {
		title.setText(text);
	}
	
	public void setInfo(String text) {
		info.setText(text);
	}

}
