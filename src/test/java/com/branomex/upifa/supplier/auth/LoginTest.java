package com.branomex.upifa.supplier.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.branomex.upifa.supplier.NavActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.util.SPManager;

/** Log in: right credentials save the user and open NavActivity; wrong or missing ones are refused; a saved user skips the form. */
public class LoginTest extends AuthTest {
	@Test
	public void logInSavesTheUserAndIsRemembered() {
		Activity nav = signIn("13800000001", "123456");
		assertTrue(nav instanceof NavActivity);
		// The server's user id for this mobile, saved with the mobile and the token.
		assertEquals("201", SPManager.get("userId", null));
		assertEquals("13800000001", SPManager.get("lastUserMobile", null));
		String token = SPManager.get("userToken", null);
		assertNotNull(token);
		// The row is written to SQLite after the login answer, so this waits for it.
		waitFor("the user saved in SQLite", () -> User.getUserByUid("201") != null);
		assertEquals(token, User.getUserByUid("201").token);

		// the app started afresh: the saved user goes from the login screen straight to NavActivity
		User.setCurrentUser(null);
		Activity login = launch();
		// The login screen finishes itself and goes straight on.
		assertTrue(login.isFinishing());
		assertTrue(follow(login) instanceof NavActivity);
	}

	@Test
	public void wrongOrMissingCredentialsAreRefused() {
		Activity login = launch();
		click(login, R.id.login_button);
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_name, "13800000001");
		assertFalse(login.findViewById(R.id.login_button).isEnabled());
		// performClick runs the listener even on a disabled button, so the screen's own check is
		// what gets tested.
		click(login, R.id.login_button);
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		// No dialog shown means no request was sent.
		assertNull("nothing sent", ShadowDialog.getLatestDialog());

		type(login, R.id.login_password, "000000");
		assertTrue(login.findViewById(R.id.login_button).isEnabled());
		click(login, R.id.login_button);
		toast("账号或者密码错误"); // the server's errmsg (the app's own fallback reads 帐号…)
		assertFalse(login.isFinishing());
		// A refused login starts nothing and saves no user.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(SPManager.get("userId", null));
	}
}
