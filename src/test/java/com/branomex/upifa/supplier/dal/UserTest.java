package com.branomex.upifa.supplier.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.branomex.encrypt.MD5;
import com.branomex.upifa.supplier.AppTest;
import com.branomex.upifa.supplier.NavActivity;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.upifa.supplier.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The sign-in calls of dal.User through the app's Volley requests and deserializers, against the server replacement. */
public class UserTest extends AppTest {
	private final List<Object> answers = new ArrayList<>();

	private <T> T answer() {
		waitFor("an answer", () -> !answers.isEmpty());
		@SuppressWarnings("unchecked")
		T answer = (T) answers.remove(0);
		return answer;
	}

	private static String login(String mobile, String password) {
		return "mobile=" + mobile + "&password=" + MD5.getMD5(password.getBytes());
	}

	/** errno 0 gives the user (id, token) parsed into UserModel; a wrong password gives the server's errno and errmsg, no user. */
	@Test
	public void loginAnswersRightAndWrongCredentials() {
		User.login(login("13800000001", "123456"), answers::add, answers::add);
		UserModel right = answer();
		assertEquals(0, right.errno);
		assertEquals("201", right.user.user_id);
		assertNotNull(right.user.token);
		assertEquals("13800000001", right.user.mobile);

		User.login(login("13800000001", "654321"), answers::add, answers::add);
		UserModel wrong = answer();
		assertEquals(30103, wrong.errno);
		assertEquals("账号或者密码错误", wrong.errmsg);
		assertNull(wrong.user);

	}

	/** A call made without a valid session answers errno 30104: the model carries it and the need-login broadcast goes out. */
	@Test
	public void expiredSessionSendsNeedLogin() {
		List<String> heard = new ArrayList<>();
		Context app = RuntimeEnvironment.getApplication();
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				heard.add(intent.getAction());
			}
		};
		LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter(NavActivity.ACTION_REFRESH_NEED_LOGIN));

		User.modifyPassword("old_pwd=" + MD5.getMD5("123456".getBytes()) + "&new_pwd=" + MD5.getMD5("1234567".getBytes()),
				answers::add, answers::add);
		ModelBase expired = answer();
		assertEquals(30104, expired.errno);
		assertTrue(expired.errmsg.length() > 0);
		waitFor("the need-login broadcast", () -> !heard.isEmpty());
		LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
	}
}
