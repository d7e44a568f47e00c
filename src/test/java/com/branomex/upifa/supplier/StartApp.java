package com.branomex.upifa.supplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/**
 * The start: does what the phone's launcher does. Starts the server replacement, asks the PackageManager for the
 * MAIN/LAUNCHER activity, starts it, then starts each activity the app itself starts, and writes a PNG of each
 * screen to target/screens/. Run alone with {@code mvn -q test -Dtest=StartApp}.
 */
public class StartApp extends AppTest {
	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
		// Exactly one MAIN/LAUNCHER activity, as a launcher expects.
		assertEquals(1, found.size());
		launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
		List<String> shown = new ArrayList<>();
		Intent next = launch;
		// At most five screens, so activities that keep starting one another cannot loop forever.
		while (next != null && shown.size() < 5) {
			Activity activity = start(next);
			shown.add(activity.getClass().getSimpleName());
			screenshot(activity, activity.getClass().getSimpleName());
			next = null;
			// the host lets the app's own timers run (the splash waits 3 s), as long as it starts nothing
			for (int i = 0; i < 50 && next == null; i++) {
				pass(100);
				next = shadowOf(activity).getNextStartedActivity();
			}
		}
		// Only the first two screens are fixed; later ones just get screenshots.
		assertEquals("SplashActivity", shown.get(0));
		assertEquals("LoginActivity", shown.get(1));
	}
}
