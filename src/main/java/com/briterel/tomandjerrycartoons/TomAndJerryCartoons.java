/*
 * Shows a catalogue of videos read from a remote XML document and opens the chosen one in an
 * external viewer. onCreate wires the views and preferences, creates a LoadXMLHandler and starts a
 * LoadXML thread on the list URL. setLoadedData then copies the parsed Document into doc.
 * buildData turns doc into parallel lists of categories and movies for one of four modes (all
 * categories, recent, text search, year), and buildList hands those lists to a MoviesListAdapter
 * and attaches every listener again. Buttons, dialogs and the context menu call back into
 * buildData and buildList, or into helpers that build YouTube, Wikipedia, Google Images or IMDb
 * addresses and start ACTION_VIEW or ACTION_SEND intents.
 */
package com.briterel.tomandjerrycartoons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnCreateContextMenuListener;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.ExpandableListContextMenuInfo;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.briterel.arlib.banner.arBanner;
import com.briterel.arlib.utils.arMisc;
import com.briterel.arlib.utils.arPrivacy;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;


/**
 * Also listens for shared preference changes, so the recent limit tracks the "recent" preference
 * while the activity is registered.
 */
public class TomAndJerryCartoons extends Activity implements OnSharedPreferenceChangeListener {
		
	LinearLayout buttons_bar, search_bar;
	ImageButton category, recent, year, search;
	ProgressBar loader;
	TextView loader_txt;

	/**
	 * Static flag read in onCreate, the child click and context play handlers, the options menu
	 * and the options item; when false it enables the banner, the random donation prompt, the lite
	 * menu, the donate-instead-of-preferences option and the fixed recent limit of 25.
	 */
	static boolean _FULL = true;

	static String _ADMOB_ID = "ca-app-pub-0000000000000000/0000000000";
	static String _BRITEREL_BANNER_URL = "http://apps.example/apps/banners";
	static String _MORE_APPS = "http://apps.example";
	static String _EMAIL = "contact@apps.example";
	// REMOTE FILES
	static String _DOWNLOAD_URL = "http://apps.example/apps/ytd/ytd.php";
	static String _LIST_FILE = "http://apps.example/apps/tomandjerrycartoons/data.php";

	/**
	 * Instance field, so the package name appended in onCreate is added once per activity instance
	 * rather than piling up across launches.
	 */
	String _FULL_VER = "http://apps.example/apps/redir/?act=full&app=";
	
	// PRIVACY SETUP
	public arPrivacy privacy;
	
	private SharedPreferences prefs;

	Activity activity;

	/**
	 * LoadXML thread that fetches _LIST_FILE; setLoadedData reads its result, so it must have
	 * finished parsing first.
	 */
	protected LoadXML load_xml;
	LoadXMLHandler handler;
	protected Document doc;
	/**
	 * categories and movies are parallel: group g of the list is categories entry g, and its
	 * children are movies entry g.
	 */
	protected CategoryArray categories;
	protected List<MovieArray> movies;
	protected int total_movies;
	/**
	 * Upper bound on a movie's "i" attribute for it to appear in the recent group; an "i" of 10 is
	 * shown when this is 25 and hidden when it is 5.
	 */
	protected int total_recent;
	
	ExpandableListView movies_list;
	TextView total_movies_text;
	ExpandableListAdapter list_adapter;
	EditText search_text;
	ArrayAdapter<String> adapter;
	/**
	 * Spinner position of the last year searched, restored when the year dialog reopens; it starts
	 * at the int default of 0.
	 */
	int year_index;
	
		
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set FULL Version :)
        _FULL_VER += getPackageName();
        // Sets the window to be fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set view and orientation
        setContentView(R.layout.main);
        // Portrait is requested after setContentView, so the layout ids used below already exist.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Load banner
        if(!_FULL){
        	new arBanner(this, _BRITEREL_BANNER_URL, R.id.Pentawire, true).LoadBanner(2000);
        }
        // Privacy
        privacy = new arPrivacy(this, "http://apps.example/privacy/app.php");
		privacy.setAdID(_ADMOB_ID);
		privacy.setAdLayoutID(R.id.ad_layout);
		// Passes false as the last argument, where the privacy menu item passes true for the same
		// dialog.
		privacy.ShowDialog(R.string.privacy_title,R.string.privacy_text,R.string.privacy_dont_ask_again,R.string.privacy_laccept,R.string.privacy_linfo,R.string.privacy_lexit,false);
        // Classes
        buttons_bar = (LinearLayout) findViewById(R.id.buttonsBar);
        search_bar = (LinearLayout) findViewById(R.id.searchBar);
        category = (ImageButton) findViewById(R.id.category);
        recent = (ImageButton) findViewById(R.id.recent);
        year = (ImageButton) findViewById(R.id.year);
        search = (ImageButton) findViewById(R.id.search);
        search_text = (EditText) findViewById(R.id.search_text);
        total_movies_text = (TextView) findViewById(R.id.totalMoviesText);
        loader = (ProgressBar) findViewById(R.id.loader);
        loader_txt = (TextView) findViewById(R.id.loader_txt);
        // Keeps the search box to one line, so Enter cannot add a newline to the text that
        // buildData matches against.
        search_text.setSingleLine();
        total_movies = 0;
        // Preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        // Called once by hand with a null key to seed total_recent from the saved preference
        // before any change event arrives.
        onSharedPreferenceChanged(prefs, null);
        // Runs after the seeding call, so without _FULL the stored preference is overridden and
        // the limit stays at 25.
        if(!_FULL){
        	// set MAX value for recent
        	total_recent = 25;
        }
        // The handler must exist before loadDataRemote, because LoadXML is built with it.
        handler = new LoadXMLHandler(this);
        // Loading remote XML
        loadDataRemote(_LIST_FILE);
        // The click listeners added in buildList pass activity to the dialogs and to HideKeyboard.
        activity = this;
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// The preference is stored as a string; a missing value falls back to "25", and a
		// non-numeric one makes valueOf throw NumberFormatException.
		total_recent = Integer.valueOf(prefs.getString("recent", "25"));
	}
    
    private void loadDataRemote(String url){
    	load_xml = new LoadXML(this, url, handler);
    	load_xml.start();
    }
    
    /**
     * Must run before buildData, which reads doc and would fail on a null document.
     */
    public void setLoadedData(){
    	doc = load_xml.getDocument();
    }
    
    /**
     * Rebuilds categories and movies from doc for one mode. recent=true builds a single recent
     * group; a non-empty search_text with is_year builds one exact-year group; a non-empty
     * search_text without is_year builds one title-contains group; an empty search_text without
     * recent builds one group per category. It also writes the count into total_movies_text.
     */
    public void buildData(String search_text, boolean recent, boolean is_year){
                    
        // Fresh lists on each call, so the adapter made in buildList never sees entries from an
        // earlier mode.
        total_movies = 0;
        // categories
        categories = new CategoryArray();
        // movies
        movies = new ArrayList<MovieArray>();
                
		NodeList nodecat = doc.getElementsByTagName("category");
		
		for (int i = 0; i < nodecat.getLength(); i++) {
			String cat = ((Element) nodecat.item(i)).getAttribute("cat");
			String desc = ((Element) nodecat.item(i)).getAttribute("d");
			String web = ((Element) nodecat.item(i)).getAttribute("w");
			// Every category element must carry a numeric tot attribute, or parseInt throws before
			// any group is made.
			int total = Integer.parseInt(((Element) nodecat.item(i)).getAttribute("tot"));
			// recent category
			if(recent && i==0){
				categories.add(new Category(getString(R.string.brecent_click), "", "", -1));
				movies.add(new MovieArray());
			}
			// search or year result category
			if(!search_text.equals("") && !recent && i==0){
				if(is_year){
					categories.add(new Category(getString(R.string.lby_year) + " " + search_text, "", "", -1));
				}
				else{
					categories.add(new Category(getString(R.string.result) + " \"" + search_text + "\"", "", "", -1));
				}
				movies.add(new MovieArray());
			}
			
			// In the browse mode a group is added for each category in order, so group i lines up
			// with category element i.
			if(search_text.equals("") && !recent){
				categories.add(new Category(cat, desc, web, total));
				movies.add(new MovieArray());
			}
					
			NodeList nodemov = ((Element) nodecat.item(i)).getChildNodes();
			
			for ( int m = 0; m < nodemov.getLength(); m++) {
				
				// Movies with no "i" attribute, where getAttribute yields "", are never part of
				// the recent group.
				if(recent && !((Element) nodemov.item(m)).getAttribute("i").equals("")){
					// getting recent
					int li = Integer.parseInt(((Element) nodemov.item(m)).getAttribute("i"));
					// The condition is inclusive: with total_recent 25, an index of 25 is kept and
					// 26 is dropped.
					if(li<=total_recent){
						movies.get(0).add(new Movie(
							((Element) nodemov.item(m)).getAttribute("id"),
							((Element) nodemov.item(m)).getAttribute("v"),
							((Element) nodemov.item(m)).getAttribute("y"),
							((Element) nodemov.item(m)).getAttribute("d"),
							((Element) nodemov.item(m)).getAttribute("d"),
							((Element) nodemov.item(m)).getAttribute("list"), // playlist
							li //index
							));
						total_movies+=1;
						}
					}
					// getting results
					if(!search_text.equals("") && !recent){
						if(is_year){
							// Year mode needs an exact, case-insensitive match on the "y"
							// attribute, so "1950" does not match "1950s".
							if(((Element) nodemov.item(m)).getAttribute("y").toLowerCase().equals(search_text.toLowerCase())){
								movies.get(0).add(new Movie(
										((Element) nodemov.item(m)).getAttribute("id"),
										((Element) nodemov.item(m)).getAttribute("v"),
										((Element) nodemov.item(m)).getAttribute("y"),
										((Element) nodemov.item(m)).getAttribute("d"),
										((Element) nodemov.item(m)).getAttribute("d"),
										((Element) nodemov.item(m)).getAttribute("list"), // playlist
										0 //index
										));
								total_movies+=1;
							}
						}
						else{
							// Text search is a case-insensitive substring test on the "id"
							// attribute: "cat" matches "The Cat Show" but not "Kitten".
							if(((Element) nodemov.item(m)).getAttribute("id").toLowerCase().contains(search_text.toLowerCase())){
							movies.get(0).add(new Movie(
									((Element) nodemov.item(m)).getAttribute("id"),
									((Element) nodemov.item(m)).getAttribute("v"),
									((Element) nodemov.item(m)).getAttribute("y"),
									((Element) nodemov.item(m)).getAttribute("d"),
									((Element) nodemov.item(m)).getAttribute("d"),
									((Element) nodemov.item(m)).getAttribute("list"), // playlist
									0 //index
									));
							total_movies+=1;
							}
						}
					} // end of search_text/recent
					// all categories
					if (search_text.equals("") && !recent) {
						// Uses index i, not 0: the browse mode adds exactly one group per
						// category, so movies.get(i) is this category's group.
						movies.get(i).add(new Movie(
								((Element) nodemov.item(m)).getAttribute("id"),
								((Element) nodemov.item(m)).getAttribute("v"),
								((Element) nodemov.item(m)).getAttribute("y"),
								((Element) nodemov.item(m)).getAttribute("d"),
								((Element) nodemov.item(m)).getAttribute("d"),
								((Element) nodemov.item(m)).getAttribute("list"), // playlist
								0 //index
								));
						total_movies+=1;
					}
					
			} // end of movies
			
		} // end of categories
		
			// final update of totals
			if(recent){
				total_movies_text.setText(getString(R.string.found) + " " + total_movies);
				// Recent hits are ordered by their "i" index, which was stored only in this mode;
				// search hits all carry index 0.
				movies.get(0).indexSort();
			}
			if(!search_text.equals("") && !recent){
				total_movies_text.setText(getString(R.string.found) + " " + total_movies);
				// Search and year results are ordered by title instead, since their stored index
				// is always 0.
				movies.get(0).titleSort();
			}
			if(search_text.equals("") && !recent){
				// The browse mode shows the "total" label, while recent and search modes show the
				// "found" label.
				total_movies_text.setText(getString(R.string.total) + " " + total_movies);
			}
			// advice
			total_movies_text.setText(total_movies_text.getText() + getString(R.string.instructions));
		
    }
    
    /**
     * Builds a new MoviesListAdapter over the current categories and movies, then sets every
     * listener again, which replaces the previous ones. show_searchbar only decides whether group
     * 0 is expanded.
     */
    public void buildList(boolean show_searchbar){
    	// Retrieving
    	movies_list = (ExpandableListView) findViewById(R.id.MoviesList);
    	// Correctly groupId
    	movies_list.setIndicatorBounds(0, 0);
    	// Removing default group indicator
    	movies_list.setGroupIndicator(null);
    	list_adapter = new MoviesListAdapter(this, categories , movies);
    	movies_list.setAdapter(list_adapter);
        if(show_searchbar){
        	// Used for the single-group modes, so recent, search and year results are open right
        	// away, while the category browse starts collapsed.
        	movies_list.expandGroup(0);
        }
                
        category.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arMisc.Toast(getApplicationContext(), R.string.bcategory_click, false);
				// Category browsing clears the search box before rebuilding all groups with empty
				// text.
				search_text.setText("");
				arMisc.HideKeyboard(activity, search_text);
				buildData("",false, false);
				buildList(false);
			}
        });
        
        recent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				arMisc.Toast(getApplicationContext(), R.string.brecent_click, false);
				arMisc.HideKeyboard(activity, search_text);
				// Recent mode ignores the text in the search box; buildData is given an empty
				// string.
				buildData("",true, false);
				buildList(true);
			}
        });    
        
		
        year.setOnClickListener(new OnClickListener() {
                         
            	@Override
			    public void onClick(View v) {
            		
            		arMisc.HideKeyboard(activity, search_text);
            		
            		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    
                    builder.setTitle(R.string.by_year);
                    
                    final Spinner year_spinner = new Spinner(activity);
                    
                    year_spinner.setAdapter(adapter);
                    // The spinner takes its entries from the adapter field and reselects the last
                    // year used.
                    year_spinner.setSelection(year_index);
                    
                    builder.setView(year_spinner);
                    
                    builder.setPositiveButton(R.string.search, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        	arMisc.Toast(getApplicationContext(), R.string.byear_click, false);
                        	// Saves the position before searching, so the next dialog opens on the
                        	// same year.
                        	year_index = year_spinner.getSelectedItemPosition();
            				buildData(year_spinner.getSelectedItem().toString(),false, true);
            				buildList(true);
                        }
            		});
                    
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing
                        }
                    });
                    
                    builder.show();
            		
            	}	
            	
        });    
        
        search.setOnClickListener(new OnClickListener() {
                    
            	@Override
			    public void onClick(View v) {
            		arMisc.Toast(getApplicationContext(), R.string.bsearch_click, false);
            		arMisc.HideKeyboard(activity, search_text);
            		// An empty box here gives the full category browse, since buildData treats ""
            		// as "no search".
            		buildData(search_text.getText().toString(),false, false);
            		buildList(true);
            	}    
            
        });
        
        movies_list.setOnGroupClickListener(new OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView listView, View view,
					int groupPosition, long id) {
				// Returning false lets the list expand or collapse the group as usual.
				return false;
			}
        });
        
        movies_list.setOnChildClickListener(new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView listView, View view,
					int groupPosition, int childPosition, long id) {
				// 20% of probability for donating alert
				if((int)(Math.random() * 5 + 0)==0 && !_FULL){
					PleaseDonateOrPlay(movies.get(groupPosition).get(childPosition));
				}
				else{
					startVideo(movies.get(groupPosition).get(childPosition));
				}
				// false leaves the child click to the list's default handling after the video
				// intent is sent.
				return false;
			}
        	
		});
        
		movies_list.setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
			
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenuInfo menuInfo) {
				// we need to know about the item the user selected
				ExpandableListContextMenuInfo info = (ExpandableListContextMenuInfo) menuInfo;
				// so first we get the 'packed position' of the item
				// which could be a group or child, so we need to check its type
				int type = ExpandableListView.getPackedPositionType(info.packedPosition);
				// then get both group and child positions
				int group = ExpandableListView.getPackedPositionGroup(info.packedPosition);
				int child = ExpandableListView.getPackedPositionChild(info.packedPosition);
				// Group rows get no menu: only children, which map to Movie objects in the
				// adapter, get the header and items.
				if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
				// it's a child
					menu.setHeaderTitle(((Movie) list_adapter.getChild(group, child)).getTitle());
					MenuInflater inflater = getMenuInflater();
					inflater.inflate(R.xml.context_menu, menu);
				}
			}
		});
        		
    }
    
    @Override
	public boolean onContextItemSelected(MenuItem item) {

    	// Decodes the packed position of the long-pressed child and reads its Movie from the
    	// adapter, the same one the context menu header used.
    	ExpandableListContextMenuInfo info = (ExpandableListContextMenuInfo) item.getMenuInfo();
        int group = ExpandableListView.getPackedPositionGroup(info.packedPosition);
		int child = ExpandableListView.getPackedPositionChild(info.packedPosition);
		Movie m = (Movie) list_adapter.getChild(group, child);
		// Spaces become underscores for the wiki path, so a title "Mouse Trouble" is appended as
		// "Mouse_Trouble"; the images query uses %20 instead. Both strings are built before the
		// switch, whichever item was picked.
		String req_wiki = getString(R.string.wiki_url) + m.getTitle().replace(" ", "_");
		String req_playbill = "http://images.google.com/search?tbm=isch&q=" + getString(R.string.playbill_url) + "+" + m.getTitle().replace(" ", "%20");
		
        switch (item.getItemId()) {
        
        case R.id.cm_play:
        	// 20% of probability for donating alert
			if((int)(Math.random() * 5 + 0)==0 && !_FULL){
				PleaseDonateOrPlay(m);
			}
			else{
				startVideo(m);
			}
        	return true;
        case R.id.cm_trailer:
        	// search movie trailer in italian
        	searchTrailer(m.getTitle());
        	return true;
        case R.id.cm_wiki:
        	// search movie in wiki
        	openUri(Uri.parse(req_wiki));
        	return true;
        case R.id.cm_playbill:
        	// search movie in google playbill
        	openUri(Uri.parse(req_playbill));
        	return true;
        case R.id.cm_info:
        	// search movie in imdb
        	openImdb(m.getTitle());
        	return true;
        case R.id.cm_share:
        	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			// The subject uses the movie's ID while the text carries the full watch or search URL
			// from getMovieUrl.
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, m.getID() + " " + getString(R.string.share_subj));
			shareIntent.putExtra(Intent.EXTRA_TEXT, getMovieUrl(m));
			startActivity(Intent.createChooser(shareIntent, m.getTitle()));
        	return true;
        case R.id.cm_broken:
        	Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("plain/text");
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { _EMAIL });
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + ": " + getString(R.string.bad_link_subj));
			// The report mail puts the title and the movie's URL in the body, so the link can be
			// matched to its entry.
			sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.bad_link_msg) + " " + m.getTitle() + " - (" + getMovieUrl(m) + ")");
			startActivity(Intent.createChooser(sendIntent, getString(R.string.send_email)));
        	return true;
        default:
        	return false;
        }
    }
           
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getMenuInflater();
        // The full version inflates a different menu resource; onOptionsItemSelected handles items
        // from both.
        if(_FULL){
    		inflater.inflate(R.xml.main_menu_full, menu);
    	}    	
    	else{
        	inflater.inflate(R.xml.main_menu, menu);    		
    	}
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
     // Handle item selection
        switch (item.getItemId()) {
            case R.id.mm_options:
            	// Without _FULL the options item shows the donation dialog instead of opening
            	// Preferences.
            	if(!_FULL){
            		PleaseDonate();
            	}
            	else{
            		startActivity(new Intent(this, Preferences.class));
            	}
                return true;
            case R.id.mm_more_apps:
            	openUri(Uri.parse(_MORE_APPS));
                return true;
            case R.id.mm_full_ver:
            	openUri(Uri.parse(_FULL_VER));
                return true;
            case R.id.mm_privacy:
				privacy.ShowDialog(R.string.privacy_title,R.string.privacy_text,R.string.privacy_dont_ask_again,R.string.privacy_laccept,R.string.privacy_linfo,R.string.privacy_lexit,true);
            	return true;
            case R.id.mm_suggest:
            	AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            	builder1.setTitle(R.string.suggest);
            	builder1.setMessage(R.string.m_suggest);
            	 
            	// Set an EditText view to get user input 
            	final EditText input = new EditText(this);
            	builder1.setView(input);
            	 
            	// The typed text is read only when Send is pressed and is put after the o_suggest
            	// label in the mail body.
            	builder1.setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog, int whichButton) {
            	  String value = input.getText().toString();
          		  Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
          		  sendIntent.setType("plain/text");
          		  sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { _EMAIL });
          		  sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.o_suggest));
          		  sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.o_suggest) + ": " + value);
          		  startActivity(Intent.createChooser(sendIntent, getText(R.string.send_email)));
            	  }
            	});
            	 
            	builder1.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            	  public void onClick(DialogInterface dialog, int whichButton) {
            	    // Canceled.
            	  }
            	});
            	 
            	builder1.show();
                return true;
            case R.id.mm_exit:
            	Exit();
                return true;
            case R.id.mm_info:
            	AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Prepare info title
                builder.setTitle(R.string.app_name);
                builder.setCancelable(true);
                // Prepare info message
                builder.setMessage(getText(R.string.informations));
                builder.setPositiveButton(R.string.email_us, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    	Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                		sendIntent.setType("plain/text");
                		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { _EMAIL });
                		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                		startActivity(Intent.createChooser(sendIntent, getText(R.string.send_email)));
                    }
    			});
                builder.setNeutralButton(R.string.ok, null);
                builder.show();
                return true;
            default:
                // Ids not listed here go to the default Activity handling.
                return super.onOptionsItemSelected(item);
        }
            
	}

    /**
     * Back goes through the same yes/no dialog as the exit menu item instead of finishing at once.
     */
    public void onBackPressed() {
        Exit();
    }
            
    /**
     * Only the Yes button calls finish(); No dismisses the dialog, and a cancel leaves the
     * activity open.
     */
    public void Exit(){
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setCancelable(true);
        ad.setIcon(R.drawable.icon);
        ad.setTitle(R.string.app_name);
        ad.setMessage(R.string.quit);
        ad.setInverseBackgroundForced(true);
        ad.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                
        	@Override
                 
            public void onClick(DialogInterface dialog, int which) {
        		finish();
            }
        });
        ad.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Just close the window.
                dialog.dismiss();
            }
        });
        ad.create().show();
	}
        
    /**
     * An ID of "0" marks an entry that opens a YouTube search for its title instead of a video. A
     * non-empty list attribute adds playlist parameters: ID "abc" with list "PL1" gives
     * watch?v=abc&list=PL1&feature=plpp_play_all.
     */
    public String getMovieUrl(Movie m){
    	
    	String url_video;
	    
	    // The title goes into the query unchanged; a title with spaces relies on Uri.parse and the
	    // receiving app.
	    if(m.getID().equals("0")){
	    	// It's a search
	        url_video  = "http://www.youtube.com/results?search_query=" + m.getTitle();
	    }
	    else{
	    	// It's a video
	        url_video  = "http://www.youtube.com/watch?v=" + m.getID();
	    }
	    
	    // An empty list attribute, which getAttribute returns when it is absent, leaves the URL
	    // unchanged.
	    if(!m.getList().equals("")){
	    	// It's a playlist
	        url_video +=  "&list=" + m.getList() + "&feature=plpp_play_all";
	    }
	    
		return url_video;
    	
    }
    
    /**
     * Strips or replaces characters in the title before it is put in the query: "Cat's Day: Out"
     * becomes "Cat_s_Day_Out". The ID is appended as it is.
     */
    private void downloadVideo(Movie m){
    	String ID = m.id;
    	String Title = m.title.replace(" ", "_").replace(":", "").replace("'", "_").replace("!", "").replace(",", "").replace("&", "");
    	Log.i("ID", Title);
    	Log.i("TITLE", ID);
    	openUri(Uri.parse(_DOWNLOAD_URL + "?" + "id=" + ID + "&" + "title=" + Title));
    }
    	
    /**
     * Any exception from starting the view intent, such as no app able to handle the URL, is
     * turned into an error toast instead of a crash.
     */
    private void startVideo(Movie m){
		// Video Intent
		try {
			Uri uri = Uri.parse(getMovieUrl(m));
			startActivity( new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {
			arMisc.Toast(this, R.string.err_no_player, true);
		}
    }
    
    /**
     * Shared by the wiki, images, more-apps and full-version links; a failure to start the intent
     * shows the no-browser toast.
     */
    public void openUri(Uri uri){
        try {
 			startActivity( new Intent(Intent.ACTION_VIEW, uri));
 		} catch (Exception e) {
 			arMisc.Toast(this, R.string.err_no_browser, true);
 		} 
        
    }

     private void  searchTrailer(String title){
    	// Spaces become plus signs, and "trailer" and "italiano" are added around the title:
    	// "Mouse Trouble" searches "trailer+Mouse+Trouble+italiano".
    	String req = "http://www.youtube.com/results?search_query=trailer+" + title.replace(" ", "+") + "+italiano";
	  	Intent u = new Intent(Intent.ACTION_VIEW, Uri.parse(req));
	    startActivity(u);
    }
    
    private void  openImdb(String title){
      String url_imdb = "";
      try{
          // getPackageInfo throws when the IMDb app is not installed, and the catch falls back to
          // the web search URL; otherwise the app's own imdb scheme is used.
          getPackageManager().getPackageInfo("com.imdb.mobile", 0);
          url_imdb = "imdb:///find?q=" + title.replace(" ", "%20");
      }
      catch (Exception e) {
          url_imdb = "http://www.imdb.it/find?s=tt&q=" + title.replace(" ", "%20");
      }

      Intent u = new Intent(Intent.ACTION_VIEW, Uri.parse(url_imdb));
      startActivity(u);
    }
    
    /**
     * m is final because the Continue listener plays it later, after the user has chosen; Donate
     * opens the full-version page instead.
     */
    public void PleaseDonateOrPlay(final Movie m){
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setCancelable(true);
        // Set icon to dialog
        ad.setIcon(R.drawable.icon);
        ad.setTitle(R.string.donate_title);
        // Set informative text to dialog p.1
        ad.setMessage(R.string.donate_txt);
        // Set the inverse background
        ad.setInverseBackgroundForced(true);
        // Set donate button and a listener
        ad.setPositiveButton(R.string.donate, new DialogInterface.OnClickListener() {
                
        	@Override
                 
            public void onClick(DialogInterface dialog, int which) {
        		// Open donate website
        		openUri(Uri.parse(_FULL_VER));
            }
        });
        ad.setNegativeButton(R.string.continue_to_content, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Play the video and close the window.
                startVideo(m);
                dialog.dismiss();
            }
        });
        ad.create().show();
	}
    
    /**
     * Same dialog as PleaseDonateOrPlay but with a different text and a plain Cancel, for when
     * there is no video waiting to start.
     */
    public void PleaseDonate(){
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setCancelable(true);
        // Set icon to dialog
        ad.setIcon(R.drawable.icon);
        ad.setTitle(R.string.donate_title);
        // Set informative text to dialog p.1
        ad.setMessage(R.string.donate_txt2);
        // Set the inverse background
        ad.setInverseBackgroundForced(true);
        // Set donate button and a listener
        ad.setPositiveButton(R.string.donate, new DialogInterface.OnClickListener() {
                
        	@Override
                 
            public void onClick(DialogInterface dialog, int which) {
        		// Open donate website
        		openUri(Uri.parse(_FULL_VER));
            }
        });
        ad.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Just close the window.
                dialog.dismiss();
            }
        });
        ad.create().show();
	}
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The process is ended right after the activity is destroyed, so every static field starts
		// again from its initial value on the next launch.
		System.runFinalizersOnExit(true);
		System.exit(0);
	}
	
}
