/*
 * Recovers from a failed send by hiding the waiting indicator, clearing sending so the user can
 * retry, and showing a network error toast; the typed text stays in the input.
 */
package com.branomex.upifa.supplier.msg;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.R;

/**
 * 发送消息Error Listener
 */
final class SendErrorListener implements Response.ErrorListener {
    final SendClickListener sendClick;

    SendErrorListener(SendClickListener sendClick){
        this.sendClick = sendClick;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        sendClick.activity.hideWaiting();
        sendClick.activity.sending = false;
        CustomToast.showToast(R.string.net_error, 2000);
    }
}
