package com.briterel.arlib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class arMisc {
	
	/**
	 * Shows the string res_id as a toast, long when long_time is true.
	 */
	public static void Toast(Context context, int res_id, boolean long_time) {
		android.widget.Toast.makeText(context, res_id, long_time ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Hides the soft keyboard that the view has open.
	 */
	public static void HideKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

}
