package com.branomex.upifa.supplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import android.support.v4.content.LocalBroadcastManager;

import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.msg.MessageActionActivity;
import com.branomex.upifa.supplier.util.LocationService;
import com.pulltorefresh.library.PullToRefreshListView;

import stubserver.StubServer;

/** Runs the app from its launcher activity against the server replacement; jobs' tests build on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		// A fresh server for each test, stopped in stopServer.
		server = StubServer.start();
		// Robolectric keeps static fields from test to test; each test is a new run of the app
		User.setCurrentUser(null);
		// The LocalBroadcastManager singleton would keep the previous test's application context
		// and receivers. Clearing its static field makes the next getInstance build a new one.
		java.lang.reflect.Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
		broadcasts.setAccessible(true);
		broadcasts.set(null, null);
		// nor the chat in front, nor a location client
		MessageActionActivity.peer_id = null;
		MessageActionActivity.isFront = false;
		MessageActionActivity.messageContentActivity = null;
		LocationService.destroy();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Idles the main looper (Volley answers arrive there) until the condition holds, for at most 10 s. */
	public static void waitFor(String what, BooleanSupplier condition) {
		// The deadline is wall-clock time, not the virtual time that pass advances.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			// Checked before each idle, so a condition that never holds fails after about 10 s
			// instead of hanging the run.
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// Real time lets the network threads answer; idling alone would not wait for them.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Also runs work the answer posted after the condition turned true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the app's own timers run for that long (virtual time). */
	public static void pass(long millis) {
		// Advances the virtual clock and runs delayed messages due within that span, without real
		// waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits until the activity starts another one, and starts that one as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from) {
		// Each getNextStartedActivity call takes the intent off the queue, so it is kept from the
		// call that returned it.
		Intent[] next = new Intent[1];
		waitFor("an activity started by " + from.getClass().getSimpleName(),
				() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return (T) start(next[0]);
	}

	/** Starts the activity as the system would: with a copy of the intent that went through a Parcel. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent sent) {
		// Extras that cannot be parcelled fail here as on a device, and the started activity gets
		// copies, not the caller's objects.
		android.os.Parcel parcel = android.os.Parcel.obtain();
		sent.writeToParcel(parcel, 0);
		// Rewind before reading, or nothing is read back.
		parcel.setDataPosition(0);
		Intent intent = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		try {
			// Needs an explicit component. An intent without one fails here.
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
			// Set before setup so the tab sees nav as its parent from onCreate on. Activities the
			// tab starts then go through nav, where fromHomeTile's follow(nav) looks for them.
			shadowOf(controller.get()).setParent(nav);
			T activity = controller.setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Signs-in done: opens the HOME tab, taps the tile with that title; returns the screen it opens. */
	public static <T extends Activity> T fromHomeTile(Activity nav, String title) {
		Activity home = openTab(nav, "HOME");
		ViewGroup tiles = home.findViewById(R.id.fragment_home_function_layout);
		// The tiles only appear once the server's answer has been handled.
		waitFor("the home tiles", () -> tiles.getChildCount() > 0);
		tap(tiles, title);
		return follow(nav);
	}

	/** Waits until the latest toast reads so (the answer of a call arrives through the main looper). */
	public static void toast(String text) {
		// Only the latest toast counts. If an earlier toast had the same text, this returns at
		// once.
		waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The shown view with exactly that text under root, or null. */
	public static TextView findText(View root, String text) {
		// Exact, whole-text match. Hidden views are skipped, and the first match in child order
		// wins.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Taps the shown text (or the nearest parent that takes the tap), as a finger does. */
	public static void tap(View root, String label) {
		View v = findText(root, label);
		assertNotNull("no \"" + label + "\" shown", v);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		assertTrue(v.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the row of the latest selection dialog (DialogSelection) whose name reads so. */
	public static void choose(String item) {
		ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.container);
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			if (item.equals(text(row, R.id.item_name))) {
				// The tap goes to item_root, not to the row itself.
				assertTrue(row.findViewById(R.id.item_root).performClick());
				return;
			}
		}
		throw new AssertionError("no row " + item);
	}

	/** The shown view of list row POSITION (headers counted), scrolled to it. */
	public static View row(ListView list, int position) {
		list.setSelection(position);
		pass(50);
		// Children are only the rows laid out. For example, position 12 with row 10 first on
		// screen is child 2.
		View v = list.getChildAt(position - list.getFirstVisiblePosition());
		assertNotNull("row " + position, v);
		return v;
	}

	/** Scrolls to the last row and lets the scroll come to rest, as a fling to the end does. */
	public static void scrollToEnd(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		lv.setSelection(lv.getCount() - 1);
		pass(100);
		// Reports the rows now shown to the list's scroll callbacks, then the rest state, since
		// the list only acts on IDLE.
		list.onScroll(lv, lv.getFirstVisiblePosition(), lv.getChildCount(), lv.getCount());
		list.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** A finger drag on the view from FROMY to TOY (slow enough not to fling), then lets the list settle. */
	public static void drag(View v, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f;
		// Eleven steps 100 ms apart: ten moves ending at t+1000, and the up at t+1100. Dragging
		// from 100 to 600 moves 50 px per step.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 10; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, toY, 0));
		pass(1000);
	}

	/** The finished screen's result goes back to the screen that started it for one. */
	public static void returnResult(Activity caller, Activity finished) {
		assertTrue(finished.isFinishing());
		// The finished screen's own intent is handed back as the request it answers.
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		pass(100);
	}

	/** The shown error view (its tap loads again) of the activity, or null. */
	public static View errorView(BaseActivity activity) {
		if (activity.getLoadErrorView() == null) return null;
		// The error layout is the text view's parent; its visibility decides.
		View view = (View) activity.getLoadErrorView().getTextView().getParent();
		return view.getVisibility() == View.VISIBLE ? view : null;
	}

	public static String errorText(BaseActivity activity) {
		return activity.getLoadErrorView().getTextView().getText().toString();
	}

	/** A photo as the camera or the gallery leaves it: a JPEG, its left half LEFT, its right half RIGHT. */
	public static void writePhoto(File file, int left, int right) throws IOException {
		file.getParentFile().mkdirs();
		Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		// First the whole bitmap is filled with RIGHT, then only the clipped left half with LEFT.
		// JPEG at quality 90 gives colours back only approximately.
		photo.eraseColor(right);
		Canvas canvas = new Canvas(photo);
		canvas.clipRect(0, 0, 320, 480);
		canvas.drawColor(left);
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** Writes a PNG of the activity's window to target/screens/NAME.png. */
	public static void screenshot(Activity activity, String name) {
		screenshot(activity.getWindow().getDecorView(), name);
	}

	public static void screenshot(Dialog dialog, String name) {
		screenshot(dialog.getWindow().getDecorView(), name);
	}

	static void screenshot(View root, String name) {
		// createBitmap refuses a zero width or height, as a view not yet laid out has.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory of the test run.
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
		// setText fires the field's text watchers; LoginTest relies on them to enable the login
		// button.
		edit.setText(text);
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull(view);
		// performClick returns true only if a click listener ran.
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}
}
