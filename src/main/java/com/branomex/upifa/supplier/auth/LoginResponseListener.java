/*
 * Handles the login result. Success needs errno 0 and a non-null user. In that case the user is
 * saved on a background thread, the mobile, user id and token go to SPManager, the user becomes
 * current, and NavActivity replaces the login screen. Any other result shows the server's
 * non-empty errmsg, or else a fixed wrong-account-or-password message.
 */
package com.branomex.upifa.supplier.auth;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.NavActivity;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.UserModel;
import com.branomex.upifa.supplier.ui.widget.WaitingDialog;
import com.branomex.upifa.supplier.util.SPManager;

final class LoginResponseListener implements Listener {
    final LoginActivity activity;
    private final String mobile;

    LoginResponseListener(final LoginActivity activity, final String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public final void onResponse(final Object response) {
        final UserModel userModel = (UserModel) response;

        if (userModel != null && userModel.errno == 0 && userModel.user != null) {
            WaitingDialog.hideWaiting();
            // The mobile is set before the save thread starts, so the saved user includes it.
            userModel.user.mobile = mobile;
            new Thread(new SaveUserRunnable(this, userModel)).start();

            // lastUserMobile is the value LoginActivity prefills on its next start.
            SPManager.put("lastUserMobile", mobile);
            SPManager.put("userId", userModel.user.user_id);
            SPManager.put("userToken", userModel.user.token);
            User.setCurrentUser(userModel.user);

            final Intent intent = new Intent(activity.context, NavActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            WaitingDialog.hideWaiting();
            if (userModel != null && (userModel.errmsg != null) && !("".equals(userModel.errmsg))) {
                CustomToast.showToastMiddle(userModel.errmsg);
            } else {
                CustomToast.showToastMiddle("帐号或者密码错误");
            }
        }
    }

}
