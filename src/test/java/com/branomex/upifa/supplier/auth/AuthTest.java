package com.branomex.upifa.supplier.auth;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.dal.User;

/** The sign-in jobs' tests: the toasts the screens show. */
abstract class AuthTest extends AppTest {
	/** Each test is a fresh start of the app: no signed-in user left in memory by an earlier test of this JVM. */
	@Before
	public void freshProcess() {
		User.setCurrentUser(null);
	}

	static String text(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	/** Waits until the latest toast reads so (the answer of a call arrives through the main looper). */
	static void toast(String text) {
		waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
