/*
 * Toggles the password field of a SetPwdActivity between masked and clear text on each click,
 * keeping the activity's passwordVisible flag in step with the field's input type.
 */
package com.branomex.upifa.supplier.auth;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;

final class PasswordVisibilityListener implements View.OnClickListener {
	final SetPwdActivity activity;
	PasswordVisibilityListener(SetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.passwordVisible) {
			activity.passwordVisible = false;
			activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			activity.passwordVisible = true;
			activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
		// Puts the caret at the end after the input type changes; for a 5-character password, the
		// selection becomes offset 5.
		Editable text = activity.passwordInput.getText();
		Selection.setSelection(text, text.length());

	}
}
