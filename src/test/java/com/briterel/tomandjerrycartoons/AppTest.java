package com.briterel.tomandjerrycartoons;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the app under Robolectric against the stub server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static HttpServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		server = StubServer.start("stubs/www");
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/** Launches the catalogue screen and waits until the catalogue is loaded. */
	static TomAndJerryCartoons launch() throws InterruptedException {
		TomAndJerryCartoons app = Robolectric.buildActivity(TomAndJerryCartoons.class).setup().get();
		app.load_xml.join();
		idle();
		return app;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background threads post to the main looper until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Presses a dialog button; the dialog hands the click on through the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	interface Check {
		void run() throws Exception;
	}

	/** Runs the check with the app's hosts pointed at a port where no server answers. */
	static void withoutServer(Check check) throws Exception {
		String port = System.getProperty("http.proxyPort");
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			check.run();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	static Menu optionsMenu(TomAndJerryCartoons app) {
		Menu menu = new RoboMenu(app);
		app.onCreateOptionsMenu(menu);
		return menu;
	}

	/** Picks an item of the options menu; returns the dialog that shows last. */
	static AlertDialog menuItem(TomAndJerryCartoons app, int id) {
		assertTrue(app.onOptionsItemSelected(optionsMenu(app).findItem(id)));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The row of a cartoon as the laid-out list shows it, its group expanded. */
	static View row(TomAndJerryCartoons app, int group, int child) {
		app.movies_list.expandGroup(group);
		app.movies_list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		app.movies_list.layout(0, 0, 480, 4000);
		return app.movies_list.getChildAt(app.movies_list.getFlatListPosition(
				ExpandableListView.getPackedPositionForChild(group, child)));
	}

	static void tap(TomAndJerryCartoons app, int group, int child) {
		View row = row(app, group, child);
		app.movies_list.performItemClick(row, app.movies_list.getPositionForView(row), 0);
	}

	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Each group row as the list shows it: "title | info". */
	static List<String> groups(TomAndJerryCartoons app) {
		List<String> rows = new ArrayList<>();
		for (int g = 0; g < app.list_adapter.getGroupCount(); g++) {
			View row = app.list_adapter.getGroupView(g, false, null, app.movies_list);
			rows.add(text(row, R.id.group_title) + " | " + text(row, R.id.group_info));
		}
		return rows;
	}

	/** Each cartoon row of a group as the list shows it: "title | info". */
	static List<String> children(TomAndJerryCartoons app, int group) {
		List<String> rows = new ArrayList<>();
		for (int c = 0; c < app.list_adapter.getChildrenCount(group); c++) {
			View row = app.list_adapter.getChildView(group, c, false, null, app.movies_list);
			rows.add(text(row, R.id.child_title) + " | " + text(row, R.id.child_info));
		}
		return rows;
	}
}
