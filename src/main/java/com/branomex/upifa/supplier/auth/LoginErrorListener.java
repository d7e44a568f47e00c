/*
 * Network-failure path of login. It hides the static waiting dialog that LoginActivity.onClick
 * showed and shows volley_failure in the middle of the screen, leaving the form as typed.
 */
package com.branomex.upifa.supplier.auth;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.ui.widget.WaitingDialog;

final class LoginErrorListener implements ErrorListener {
    final LoginActivity activity;

    LoginErrorListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        WaitingDialog.hideWaiting();
        CustomToast.showToastMiddle(R.string.volley_failure);
    }
}
