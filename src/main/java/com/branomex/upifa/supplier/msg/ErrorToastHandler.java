/*
 * Volley error handler for the message screen. On any error it hides the activity's waiting
 * indicator and shows the networkException string as a toast with a duration argument of 2000.
 */
package com.branomex.upifa.supplier.msg;

import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;
import com.branomex.volley.extend.ResponseError;

final class ErrorToastHandler extends ResponseError {
    final MessageActionActivity activity;

    ErrorToastHandler(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        activity.hideWaiting();
        CustomToast.showToast(R.string.networkException, 2000);
    }
}
