/*
 * The start, the host's part only: brings up the stub server, launches the real
 * TomAndJerryCartoons under Robolectric, waits for the catalogue and prints what the screen shows.
 * Run it with: mvn -q test-compile exec:exec@start
 */
package com.briterel.tomandjerrycartoons;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) throws Exception {
		StubServer.start("stubs/www");
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		TomAndJerryCartoons app = Robolectric.buildActivity(TomAndJerryCartoons.class).setup().get();
		app.load_xml.join();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(app.total_movies_text.getText());
		for (int g = 0; g < app.list_adapter.getGroupCount(); g++) {
			GroupView group = (GroupView) app.list_adapter.getGroupView(g, false, null, null);
			System.out.println("* " + ((TextView) group.findViewById(R.id.group_title)).getText()
					+ ": " + ((TextView) group.findViewById(R.id.group_info)).getText());
		}
	}
}
