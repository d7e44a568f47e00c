package com.branomex.upifa.supplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

import android.support.v4.content.LocalBroadcastManager;

import com.branomex.upifa.supplier.dal.User;

import stubserver.StubServer;

/** Runs the app from its launcher activity against the server replacement; jobs' tests build on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start();
		// Robolectric keeps static fields from test to test; each test is a new run of the app
		User.setCurrentUser(null);
		java.lang.reflect.Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
		broadcasts.setAccessible(true);
		broadcasts.set(null, null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Idles the main looper (Volley answers arrive there) until the condition holds, for at most 10 s. */
	public static void waitFor(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the app's own timers run for that long (virtual time). */
	public static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits until the activity starts another one, and starts that one as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from) {
		Intent[] next = new Intent[1];
		waitFor("an activity started by " + from.getClass().getSimpleName(),
				() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return (T) start(next[0]);
	}

	/** Starts the activity as the system would: with a copy of the intent that went through a Parcel. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent sent) {
		android.os.Parcel parcel = android.os.Parcel.obtain();
		sent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent intent = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T activity = Robolectric.buildActivity(cls, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The launcher starts SplashActivity, which opens the login screen after its 3 s. */
	public static Activity launch() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0).activityInfo;
		Activity splash = start(launch.setClassName(info.packageName, info.name));
		pass(3000);
		return follow(splash);
	}

	/** From the start: the login screen, the mobile and password typed, the login button tapped; returns NavActivity. */
	public static Activity signIn(String mobile, String password) {
		Activity login = launch();
		type(login, R.id.login_name, mobile);
		type(login, R.id.login_password, password);
		click(login, R.id.login_button);
		return follow(login);
	}

	/** Opens NavActivity's tab (HOME, ORDER, MESSAGE, PROFILE) as its TabHost does: the tab's intent, NavActivity its parent. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T openTab(Activity nav, String tag) {
		ShadowTabHost tabs = Shadow.extract(((TabActivity) nav).getTabHost());
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs.getSpecByTag(tag));
		Intent intent = spec.getContentAsIntent();
		try {
			ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
			shadowOf(controller.get()).setParent(nav);
			T activity = controller.setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Writes a PNG of the activity's window to target/screens/NAME.png. */
	public static void screenshot(Activity activity, String name) {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	public static void type(Activity activity, int id, String text) {
		EditText edit = (EditText) activity.findViewById(id);
		assertNotNull(edit);
		edit.setText(text);
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull(view);
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}
}
