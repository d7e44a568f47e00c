/*
 * Volley error listener that sends a failure to onTokenError when the HTTP status is 403 or the
 * response headers contain a "T" key. Every other failure goes to onError, including errors with
 * no network response at all.
 */
package com.branomex.volley.extend;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import java.net.HttpURLConnection;

public abstract class ErrorBase implements ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            onTokenError(error);
        } else if (error.networkResponse != null && error.networkResponse.headers.containsKey("T")) {
            onTokenError(error);
        } else {
            onError(error);
        }
    }

    /**
     * token错误
     */
    public abstract void onTokenError(VolleyError error);

    /**
     * 非token错误
     */
    public abstract void onError(VolleyError error);

}
