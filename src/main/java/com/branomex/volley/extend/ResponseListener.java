/*
 * Listener that passes each response unchanged to the abstract response method; T must be a
 * ResultBase type.
 */
package com.branomex.volley.extend;

import com.android.volley.Response.Listener;

public abstract class ResponseListener<T extends ResultBase<?>> implements Listener<T> {

    @Override
    public void onResponse(T response) {
        response(response);
    }

    public abstract void response(T response);

}
