/*
 * Posts the form fields held in the constructor's HashMap through Volley. getParams returns that
 * same map, and GsonRequest turns the reply into a ModelBase with the given deserializer.
 */
package com.branomex.upifa.supplier.dal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.volley.extend.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class PostGsonRequest extends GsonRequest<ModelBase> {
    private final HashMap params;

    PostGsonRequest(String url, Class clazz,
            JsonDeserializer deserializer, Listener listener,
            ErrorListener errorListener, HashMap params) {
        super(Method.POST, url, clazz, deserializer, listener, errorListener);
        this.params = params;
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }
}
