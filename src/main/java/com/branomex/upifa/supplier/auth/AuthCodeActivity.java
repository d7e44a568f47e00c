/*
 * Screen for requesting and checking a verification code by mobile number. The send button goes
 * through SendCodeClickListener; its successful response stores the looked-up user here and starts
 * CountdownRunnable on this handler. The check button goes through CheckCodeClickListener, which
 * needs that stored user and, on success, opens SetPwdActivity.
 */
package com.branomex.upifa.supplier.auth;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.util.SysUtil;

public class AuthCodeActivity extends BaseActivity{
	EditText mobileInput;
	EditText codeInput;
	Button sendCodeButton;
	/**
	 * Stays null until a send-code lookup succeeds; the code check refuses to run without it.
	 */
	User user;
	Handler handler = new Handler();
	/**
	 * Seconds left before a resend is allowed. CountdownRunnable shows this value, decrements it,
	 * and resets it to 120 at the end.
	 */
	int countdown = 120;
	Runnable countdownRunnable = new CountdownRunnable(this);

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auth_code);

		getTitleManager().getTvSubject().setText(R.string.auth_code_str);

		mobileInput = (EditText) findViewById(R.id.auth_mobile);
		codeInput = (EditText) findViewById(R.id.auth_code);
		((Button) findViewById(R.id.auth_check_code))
				.setOnClickListener(new CheckCodeClickListener(this));
		sendCodeButton = (Button) findViewById(R.id.auth_send_code);

		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));

	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.isFinishing()) {
			SysUtil.hideSoftInput(mobileInput);
		}
	}
}
