/*
 * Ordered list of Category groups; positions here match the group positions used by
 * MoviesListAdapter.
 */
package com.briterel.tomandjerrycartoons;

import java.util.ArrayList;
import java.util.List;

class CategoryArray {

	protected List<Category> categories;
	
	public CategoryArray() {
		categories = new ArrayList<Category>();
	}
	
    public void add(Category category) {
    	categories.add(category);
    }
    
    public Category get(int index) {
    	return categories.get(index);
    }
	
    public int size() {
    	return categories.size();
    }
    
}
