package com.branomex.upifa.supplier.auth;

import org.robolectric.RuntimeEnvironment;

import com.branomex.upifa.supplier.AppTest;

/** The sign-in jobs' tests: the texts the screens show. */
abstract class AuthTest extends AppTest {
	static String text(int resId) {
		// From the app's own resources, so the tests follow any change to the texts.
		return RuntimeEnvironment.getApplication().getString(resId);
	}
}
