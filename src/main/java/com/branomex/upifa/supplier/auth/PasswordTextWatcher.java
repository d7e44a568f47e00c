/*
 * Keeps LoginActivity's login button enabled only while the password text and the mobile field are
 * both non-empty after trimming. MobileTextWatcher runs the same check from the mobile side, so
 * whichever field changes, the button reflects both.
 */
package com.branomex.upifa.supplier.auth;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PasswordTextWatcher(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        if (!"".equals(s.toString().trim())
                && !"".equals(activity.mobileInput.getText().toString().trim())) {
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setEnabled(false);
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {

    }

}
