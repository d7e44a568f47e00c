/*
 * Network-failure path of the code check. It hides AuthCodeActivity's waiting indicator, reached
 * through the click listener, and shows the volley_failure toast with a duration argument of 2000.
 */
package com.branomex.upifa.supplier.auth;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

final class CheckCodeErrorListener implements ErrorListener {
    final CheckCodeClickListener parent;

    CheckCodeErrorListener(final CheckCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        parent.activity.hideWaiting();
        CustomToast.showToast(R.string.volley_failure, 2000);
    }
}
