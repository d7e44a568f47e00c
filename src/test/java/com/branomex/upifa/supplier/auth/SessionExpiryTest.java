package com.branomex.upifa.supplier.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.util.SPManager;

import stubserver.StubServer;

/** Session expiry: an answer with errno 30104 signs the user out, the open screens close and the login screen opens. */
public class SessionExpiryTest extends AuthTest {
	@Test
	public void expiredSessionOpensLogin() {
		Activity nav = signIn("13800000001", "123456");
		Activity profile = openTab(nav, "PROFILE");
		click(profile, R.id.profile_setting);
		Activity settings = follow(profile);

		// the server forgets its sessions (restarted on the same address): the next call answers 30104
		server.stop();
		server = StubServer.start();
		// Switching tabs makes the first call to the new server, which has no session and answers
		// 30104.
		Activity home = openTab(nav, "HOME");
		Activity login = follow(nav);
		assertTrue(login instanceof LoginActivity);
		// Every screen on the stack closes, not only the top one, and the stored user id is
		// cleared.
		assertTrue(home.isFinishing() && settings.isFinishing() && profile.isFinishing() && nav.isFinishing());
		assertNull(SPManager.get("userId", null));
		assertFalse(login.isFinishing());
		assertTrue(login.findViewById(R.id.login_name).isShown());
	}
}
