/*
 * Error listener base that ignores token errors; subclasses handle only the other failures in
 * onError.
 */
package com.branomex.volley.extend;

import com.android.volley.VolleyError;

public abstract class ResponseError extends ErrorBase {

    @Override
    public abstract void onError(VolleyError error);

    @Override
    public void onTokenError(VolleyError error) {
    }

}
