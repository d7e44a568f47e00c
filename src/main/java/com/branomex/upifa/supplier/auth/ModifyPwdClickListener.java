/*
 * Validates the change-password form and submits it. Errors go to the activity's errorText. A
 * valid form sends MD5 hashes of both passwords to User.modifyPassword, with listeners that hide
 * the waiting indicator.
 */
package com.branomex.upifa.supplier.auth;

import android.view.View;

import com.branomex.encrypt.MD5;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;

final class ModifyPwdClickListener implements View.OnClickListener {
    final ModifyPwdActivity activity;

    ModifyPwdClickListener(final ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final String oldPwd = activity.oldPwdInput.getText().toString().trim();
        final String newPwd = activity.newPwdInput.getText().toString().trim();
        // Checks run in order and stop at the first failure: old password empty, new password
        // empty, then new password shorter than 6.
        if ("".equals(oldPwd)) {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText(R.string.modify_pwd_error_old_empty_str);
        } else if ("".equals(newPwd)) {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText(R.string.modify_pwd_error_new_empty_str);
        } else if (newPwd.length() < 6) {
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText(R.string.modify_pwd_error_text);
        } else {
            activity.errorText.setVisibility(View.GONE);
            activity.showWaiting();
            final String param = "old_pwd=" + MD5.getMD5(oldPwd.getBytes()) + "&new_pwd="
                    + MD5.getMD5(newPwd.getBytes());
            User.modifyPassword(param, new ModifyPwdResponseListener(this),
                    new ModifyPwdErrorListener(this));
        }
    }
}
