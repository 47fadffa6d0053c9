/*
 * Ordered list of Movie objects for one category, with two in-place bubble sorts: one by title and
 * one by the stored index.
 */
package com.briterel.tomandjerrycartoons;

import java.util.ArrayList;
import java.util.List;

class MovieArray {

	protected List<Movie> movies;
	
	public MovieArray() {
		movies = new ArrayList<Movie>();
	}
	
    public void add(Movie movie) {
    	movies.add(movie);
    }
    
    public Movie get(int index) {
    	return movies.get(index);
    }
	
    public int size() {
    	return movies.size();
    }
    
    /**
     * Each pass moves the greatest title among the first i items to position i-1. compareTo is
     * case-sensitive, so uppercase titles sort before lowercase ones. Swaps happen only on a
     * strict less-than, so equal titles keep their order.
     */
    public void titleSort() {
	    for (int i = size(); i >= 0; i--)
	    {
	            for (int j = 1; j < i; j++)
	            {
	                    if (movies.get(j).title.compareTo(movies.get(j-1).title) < 0) {
	                            Swap(j, j-1);
	                    }
	            }
	    }
    }
    
    /**
     * Ascending by index; for indexes 2, 0, 1, the first pass swaps at j=1 to give 0, 2, 1, then
     * at j=2 to give 0, 1, 2.
     */
    public void indexSort() {
	    for (int i = size(); i >= 0; i--)
	    {
	            for (int j = 1; j < i; j++)
	            {
	                    if (movies.get(j).index < movies.get(j-1).index) {
	                            Swap(j, j-1);
	                    }
	            }
	    }
	}
    
    private void Swap(int pos1, int pos2) {
	  Movie temp = movies.get(pos1);  // Copy pos1 in temp
	  movies.set(pos1,movies.get(pos2));    // Replace pos1 with pos2
	  movies.set(pos2,temp);            // Replace pos2 with pos1 (pos1 in the temp)
	}
    
}
