/*
 * Drives a password change through the screens as the second test user: profile tab, settings, the
 * change screen, each validation message in turn, then a real change. All messages land in one
 * error TextView, so each assertion reads the result of the submit just before it. After the
 * change, every open screen must be finishing and the login screen must accept only the new
 * password, which the server checks.
 */
package com.branomex.upifa.supplier.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import com.branomex.upifa.supplier.NavActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.profile.SystemSettingActivity;

/** Change password: profile tab → settings → 修改密码 (ModifyPwdActivity) → modify_pwd → signed out, the new password logs in. */
public class ChangePasswordTest extends AuthTest {
	@Test
	public void changePasswordThenLogInAgain() {
		Activity nav = signIn("13900000002", "654321");
		Activity profile = openTab(nav, "PROFILE");
		click(profile, R.id.profile_setting);
		Activity settings = follow(profile);
		assertTrue(settings instanceof SystemSettingActivity);
		screenshot(settings, "SystemSettingActivity");
		click(settings, R.id.setting_modify_pwd);
		Activity modify = follow(settings);
		assertTrue(modify instanceof ModifyPwdActivity);
		// The error view is looked up once and read again after each submit; the old-empty check
		// comes before the new-empty check, so filling only the old field shows the second
		// message.
		TextView error = modify.findViewById(R.id.modify_pwd_error_text);

		click(modify, R.id.modify_pwd_submit);
		assertEquals(text(R.string.modify_pwd_error_old_empty_str), error.getText().toString());
		type(modify, R.id.modify_pwd_old, "111111");
		click(modify, R.id.modify_pwd_submit);
		assertEquals(text(R.string.modify_pwd_error_new_empty_str), error.getText().toString());
		type(modify, R.id.modify_pwd_new, "changed2");
		click(modify, R.id.modify_pwd_submit);
		// The wrong-old-password message needs the server's answer, so the test waits instead of
		// asserting at once; the screen then clears the old field, which is why 654321 is typed
		// below into an empty field.
		waitFor("the wrong old password refused", () -> text(R.string.modify_pwd_error_old_error).equals(error.getText().toString()));
		assertEquals("", ((TextView) modify.findViewById(R.id.modify_pwd_old)).getText().toString());
		screenshot(modify, "ModifyPwdActivity");

		type(modify, R.id.modify_pwd_old, "654321");
		click(modify, R.id.modify_pwd_submit);
		toast(text(R.string.modify_success_str));
		// A successful change signs the user out: the login screen is expected to start from nav,
		// and all four screens must be finishing.
		Activity login = follow(nav);
		assertTrue(login instanceof LoginActivity);
		assertTrue(modify.isFinishing() && settings.isFinishing() && profile.isFinishing() && nav.isFinishing());

		type(login, R.id.login_password, "654321");
		click(login, R.id.login_button);
		// The old password is now refused by the server; only changed2 below reaches NavActivity.
		toast("账号或者密码错误");
		type(login, R.id.login_password, "changed2");
		click(login, R.id.login_button);
		assertTrue(follow(login) instanceof NavActivity);
	}
}
