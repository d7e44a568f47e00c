package com.branomex.upifa.supplier.auth;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.AppTest;

/** The sign-in jobs' tests: the toasts the screens show. */
abstract class AuthTest extends AppTest {
	static String text(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	/** Waits until the latest toast reads so (the answer of a call arrives through the main looper). */
	static void toast(String text) {
		waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
