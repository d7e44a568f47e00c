/*
 * Change-password screen. ModifyPwdClickListener validates the old and new fields and reports
 * problems in errorText, and the response listener uses the same text to show a wrong old
 * password. The activity only builds the views and, when finishing, hides the soft keyboard
 * through InputMethodManager using the old-password field's window token.
 */
package com.branomex.upifa.supplier.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;

public class ModifyPwdActivity extends BaseActivity {
	EditText oldPwdInput, newPwdInput;
	Button submitButton;
	/**
	 * Hidden on a valid submit, and shown with either the current validation error or the server
	 * rejection.
	 */
	TextView errorText;
	boolean passwordVisible = false;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_pwd);

		getTitleManager().getTvSubject().setText(R.string.auth_modify_pwd_str);

		oldPwdInput = (EditText) findViewById(R.id.modify_pwd_old);
		newPwdInput = (EditText) findViewById(R.id.modify_pwd_new);
		errorText = (TextView) findViewById(R.id.modify_pwd_error_text);
		submitButton = (Button) findViewById(R.id.modify_pwd_submit);
		submitButton.setOnClickListener(new ModifyPwdClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.isFinishing()) {
			final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(oldPwdInput.getWindowToken(), 0);
		}
	}
}
