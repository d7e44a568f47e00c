/*
 * Set-password screen reached after a successful code check. It reads the User parcel under the
 * "User" key, which carries the mobile and auth_code set by CheckCodeResponseListener. It then
 * hands itself to the toggle image's and submit button's listeners so they can use the password
 * field, the user and passwordVisible.
 */
package com.branomex.upifa.supplier.auth;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;

public class SetPwdActivity extends BaseActivity {
	EditText passwordInput;
	ImageView toggleImage;
	User user;
	boolean passwordVisible = true;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_pwd);

		user = (User) getIntent().getParcelableExtra("User");

		getTitleManager().getTvSubject().setText(R.string.auth_set_pwd_str);

		toggleImage = (ImageView) findViewById(R.id.set_pwd_toggle);
		passwordInput = (EditText) findViewById(R.id.set_pwd_password);
		toggleImage.setOnClickListener(new PasswordVisibilityListener(this));

		((Button) findViewById(R.id.set_pwd_submit)).setOnClickListener(new SetPasswordClickListener(this));

	}

}
