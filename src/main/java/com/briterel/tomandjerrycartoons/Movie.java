/*
 * Value holder for one cartoon: title, id, year, duration, description, a list string and an
 * index. Year and duration are strings, and an empty string is shown as "---" by
 * MoviesListAdapter.
 */
package com.briterel.tomandjerrycartoons;

class Movie {
	
	protected String title;
	protected String id;
	protected String year;
	protected String duration;
	protected String language;
	protected String description;
	protected String list;
	/**
	 * Position used by MovieArray.indexSort to put movies back in their loaded order.
	 */
	protected int index;

    /**
     * The parameter order (title, id, year, duration, description, list, index) differs from the
     * field order, and language is not set here.
     */
    public Movie(String title, String id, String year, String duration, String description, String list, int index) {
		this.title = title;
		this.description = description;
		this.id = id;
		this.year = year;
		this.duration = duration;
		this.list = list;
		this.index = index;
	}
    
    public String getTitle() {
    	return title;
    }
    
    public String getDescription() {
    	return description;
    }
    
    public String getYear() {
    	return year;
    }
    
    public String getDuration() {
    	return duration;
    }
    
    public String getID() {
    	return id;
    }
    
    public String getList() {
    	return list;
    }
    
    public int getIndex() {
    	return index;
    }
    
}
