/*
 * Volley error listener for message loads. It ends the pull-to-refresh animation, clears the
 * activity's loading flag and hides the waiting indicator, matching what a successful response
 * resets.
 */
package com.branomex.upifa.supplier.msg;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RefreshErrorListener implements Response.ErrorListener {
    final MessageActionActivity activity;

    RefreshErrorListener(MessageActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.listView.onRefreshComplete();
        activity.loading = false;
        activity.hideWaiting();
    }
}
