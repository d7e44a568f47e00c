/*
 * Login screen. onCreate goes straight to NavActivity when a user is already logged in; otherwise
 * it wires up the form, where two text watchers keep the login button enabled only while both
 * fields hold text. A click sends the mobile and the MD5 of the password to User.login under a
 * static waiting dialog, which LoginResponseListener or LoginErrorListener later hides. The
 * response listener also saves the mobile that this screen prefills on its next start.
 */
package com.branomex.upifa.supplier.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.encrypt.MD5;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.NavActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.ui.widget.WaitingDialog;
import com.branomex.upifa.supplier.util.SPManager;
import com.branomex.util.SysUtil;
import com.branomex.util.Util;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
	EditText mobileInput;
	EditText passwordInput;
	TextView authCodeLink;
	Button loginButton;
	TextView serviceText;

	@Override
	public void onClick(final View v) {
		// Both values are trimmed, matching the watchers, so whitespace-only input counts as
		// empty.
		final String mobile = mobileInput.getText().toString().trim();
		final String password = passwordInput.getText().toString().trim();

		if ("".equals(mobile)) {
			CustomToast.showToastMiddle("手机号不能为空");
			mobileInput.requestFocus();
		} else if ("".equals(password)) {
			CustomToast.showToastMiddle("密码不能为空");
			passwordInput.requestFocus();
		} else {
			final String param = "mobile=" + mobile + "&password=" + MD5.getMD5(password.getBytes());
			WaitingDialog.showWaiting(context);
			// The mobile is handed to the response listener so it can be attached to the returned
			// user and remembered.
			User.login(param, new LoginResponseListener(this,mobile),
					new LoginErrorListener(this));
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (User.isLogin()) {
			startActivity(new Intent(context, NavActivity.class));
			// Finishing here keeps the login screen out of the back stack behind NavActivity.
			finish();
		} else {
			Util.LogE("NavRefresh", "NavRefresh Login create");
			setContentView(R.layout.user_login);
			setTitle();
			loginButton = (Button) findViewById(R.id.login_button);
			loginButton.setOnClickListener(this);
			mobileInput = (EditText) findViewById(R.id.login_name);
			passwordInput = (EditText) findViewById(R.id.login_password);
			authCodeLink = (TextView) findViewById(R.id.auth_code_link);
			serviceText = (TextView) findViewById(R.id.auth_service_link);
			serviceText.setText(Html.fromHtml("帐号申请：<font color=\"#f13a4c\">400-000-0000</font>"));
			serviceText.setOnClickListener(new ServiceCallClickListener(this));
			authCodeLink.setOnClickListener(new OpenAuthCodeClickListener(this));
			
			mobileInput.addTextChangedListener(new MobileTextWatcher(this));
			
			passwordInput.addTextChangedListener(new PasswordTextWatcher(this));

			final String lastUserMobile = SPManager.get("lastUserMobile", null);
			if (lastUserMobile != null) {
				// Setting this text fires MobileTextWatcher, which keeps the button disabled until
				// a password is typed.
				mobileInput.setText(lastUserMobile);
				passwordInput.requestFocus();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.isFinishing()) {
			SysUtil.hideSoftInput(mobileInput);
		}
	}

	public void setTitle() {
		getTitleManager().getIvLeft().setVisibility(View.GONE);
		getTitleManager().getTvSubject().setText(R.string.user_login_str);
	}
}
