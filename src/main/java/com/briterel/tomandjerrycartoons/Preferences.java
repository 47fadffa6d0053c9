/*
 * Settings screen locked to portrait that inflates its entries from the R.xml.preferences
 * resource.
 */
package com.briterel.tomandjerrycartoons;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Preferences extends PreferenceActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set before the preferences are added, so the screen opens in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        addPreferencesFromResource(R.xml.preferences);
    }

}
