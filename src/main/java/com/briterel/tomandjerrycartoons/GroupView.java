package com.briterel.tomandjerrycartoons;

import android.content.Context;

/**
 * A category row of the list: group_item with its title and its description.
 */
class GroupView extends ChildView {

	public GroupView(Context context) {
		super(context, R.layout.group_item, R.id.group_title, R.id.group_info);
	}

}
