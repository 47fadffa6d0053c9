/*
 * Feeds an ExpandableListView, where each group is a Category and its children are the Movies in
 * the MovieArray at the same position. The categories and movies lists must stay aligned by
 * position. Group and child ids are simply their positions, declared stable. Each call builds a
 * fresh GroupView or ChildView with text formatted from the model.
 */
package com.briterel.tomandjerrycartoons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

public class MoviesListAdapter extends BaseExpandableListAdapter {
	
	Context context;
	
	private List<MovieArray> movies;
	private CategoryArray categories;
	
	public MoviesListAdapter(Context context, CategoryArray categories, List<MovieArray> movies) {
		this.context = context;
		this.categories = categories;
		this.movies = movies;
	}

	@Override
	public Movie getChild(int groupPosition, int childPosition) {
		return movies.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildView childView = new ChildView(context);
		
		childView.setTitle(getChild(groupPosition, childPosition).getTitle());
		
		String year = getChild(groupPosition, childPosition).getYear();
		String duration = getChild(groupPosition, childPosition).getDuration();
		// Empty year or duration is shown as "---", so the info line reads year label, year,
		// duration label, duration and minutes label, separated by spaces.
		if (year.equals("")) { year = "---"; }
		if (duration.equals("")) { duration = "---"; }
		childView.setInfo(context.getString(R.string.year) + " " + year + " " + context.getString(R.string.duration) + " " + duration + " " + context.getString(R.string.minutes));
		
		return childView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		// Any exception, such as a group position with no matching MovieArray, yields 0 children,
		// so that group expands empty.
		try {
			count = movies.get(groupPosition).size();
		} catch (Exception e) {}
		
		return count;
	}

	@Override
	public Category getGroup(int groupPosition) {
		return categories.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return categories.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,	View convertView, ViewGroup parent) {
		GroupView groupView = new GroupView(context);
		
		// A count other than -1 is appended to the title, for example "Shorts (12)"; -1 shows the
		// bare title.
		if (getGroup(groupPosition).getCount() != -1) {
			groupView.setTitle(getGroup(groupPosition).getTitle() + " (" + getGroup(groupPosition).getCount() + ")");
		} else {
			groupView.setTitle(getGroup(groupPosition).getTitle());
		}
		groupView.setInfo(getGroup(groupPosition).getDescription());
		return groupView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
