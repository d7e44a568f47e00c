/*
 * Drives the forgot-password flow from the login screen to the code screen and on to the
 * new-password screen, then logs in with the new password. On the code screen three mobiles are
 * tried (an unknown number, a malformed number and a real one), then a wrong code, an expired code
 * and the right code. Each step checks its toast or the next activity before the next step starts,
 * so the order of the steps matters. The server's code lifetime is changed mid-test to force the
 * expired case, then set back before the same code is sent again.
 */
package com.branomex.upifa.supplier.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Test;

import com.branomex.upifa.supplier.NavActivity;
import com.branomex.upifa.supplier.R;

/** Forgot password: the SMS code asked for and checked (AuthCodeActivity), the new password set (SetPwdActivity), then it logs in. */
public class ForgotPasswordTest extends AuthTest {
	@Test
	public void resetPasswordThenLogIn() {
		Activity login = launch();
		click(login, R.id.auth_code_link);
		Activity auth = follow(login);
		assertTrue(auth instanceof AuthCodeActivity);

		type(auth, R.id.auth_mobile, "13800000009");
		click(auth, R.id.auth_send_code);
		toast(text(R.string.mobile_not_exist_str)); // 30100
		// Seven digits fail the server's pattern of a 1 followed by ten digits, so it answers
		// 30102 before looking the number up.
		type(auth, R.id.auth_mobile, "1380000");
		click(auth, R.id.auth_send_code);
		toast(text(R.string.auth_error_mobile_str)); // 30102
		type(auth, R.id.auth_mobile, "13800000001");
		click(auth, R.id.auth_send_code);
		toast(text(R.string.auth_code_wating_str));
		assertFalse(auth.findViewById(R.id.auth_send_code).isEnabled());
		// The server keeps the last six-digit code it issued for each mobile, and the test reads
		// it here as the phone would receive it.
		String code = server.smsCode("13800000001");
		assertNotNull(code);
		screenshot(auth, "AuthCodeActivity");

		// Any six digits other than the real code: 000000, or 000001 when the code happens to be
		// 000000, so the wrong-code case can't pass by chance.
		type(auth, R.id.auth_code, code.equals("000000") ? "000001" : "000000");
		click(auth, R.id.auth_check_code);
		toast(text(R.string.auth_error_code_str)); // 30130
		// The code's age is zero or more seconds, which always exceeds a lifetime of -1, so the
		// server answers 30131. A wrong code is rejected before age is checked, and a mere check
		// does not use up the code.
		server.data().code_ttl_seconds = -1;
		type(auth, R.id.auth_code, code);
		click(auth, R.id.auth_check_code);
		toast(text(R.string.auth_code_expired_str)); // 30131
		server.data().code_ttl_seconds = 300;
		// The field still holds the right code, so only the restored 300-second lifetime changes
		// the answer.
		click(auth, R.id.auth_check_code);
		Activity setPwd = follow(auth);
		assertTrue(setPwd instanceof SetPwdActivity);
		// the new password shows as it is typed; the eye hides it and shows it again
		EditText password = (EditText) setPwd.findViewById(R.id.set_pwd_password);
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		click(setPwd, R.id.set_pwd_toggle);
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		click(setPwd, R.id.set_pwd_toggle);
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType() & InputType.TYPE_MASK_CLASS);

		type(setPwd, R.id.set_pwd_password, "12345");
		click(setPwd, R.id.set_pwd_submit);
		toast(text(R.string.prompt_password_length_invalid));
		screenshot(setPwd, "SetPwdActivity");
		type(setPwd, R.id.set_pwd_password, "newpass1");
		click(setPwd, R.id.set_pwd_submit);
		login = follow(setPwd);
		assertTrue(login instanceof LoginActivity);

		// Setting the password used up the code, replaced the stored password and dropped this
		// supplier's tokens, so this login is a fresh one with the new password.
		type(login, R.id.login_name, "13800000001");
		type(login, R.id.login_password, "newpass1");
		click(login, R.id.login_button);
		assertTrue(follow(login) instanceof NavActivity);
	}
}
