/*
 * Volley error listener whose callback does nothing, so a failed request leaves the activity's
 * state unchanged.
 */
package com.branomex.upifa.supplier.msg;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IgnoreErrorListener implements Response.ErrorListener {
    final MessageActionActivity activity;

    IgnoreErrorListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
