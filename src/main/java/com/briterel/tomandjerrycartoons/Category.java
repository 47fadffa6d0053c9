/*
 * Holds one category group for the expandable movie list: its title, description, a wiki URL and a
 * movie count.
 */
package com.briterel.tomandjerrycartoons;

class Category {
	
	protected String title;
	protected String description;
	protected String wiki_url;
	/**
	 * A count of -1 makes MoviesListAdapter show the title without the "(n)" suffix.
	 */
	protected int count;

    public Category(String title, String description, String wiki_url, int count) {
		this.title = title;
		this.description = description;
		this.wiki_url = wiki_url;
		this.count = count;
	}
    
    public String getTitle() {
    	return title;
    }
    
    public String getDescription() {
    	return description;
    }
    
    public String getWikiUrl() {
    	return wiki_url;
    }
    
    public int getCount() {
    	return count;
    }
    
}
