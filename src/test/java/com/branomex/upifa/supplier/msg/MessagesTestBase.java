package com.branomex.upifa.supplier.msg;

import org.junit.Before;

import com.branomex.upifa.supplier.AppTest;

/** Each test starts as a fresh process would: the app's statics (the chat in front) kept by earlier tests are dropped. */
public abstract class MessagesTestBase extends AppTest {
	@Before
	public void freshProcess() {
		MessageActionActivity.peer_id = null;
		MessageActionActivity.isFront = false;
		MessageActionActivity.messageContentActivity = null;
	}
}
