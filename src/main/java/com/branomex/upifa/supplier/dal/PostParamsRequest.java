/*
 * Issues a Volley POST whose body fields are the HashMap passed in. getParams hands back that
 * exact map, and GsonRequest parses the response into ModelBase with the supplied deserializer.
 */
package com.branomex.upifa.supplier.dal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.volley.extend.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class PostParamsRequest extends GsonRequest<ModelBase> {
    private final HashMap params;

    PostParamsRequest(String url, Class clazz, JsonDeserializer deserializer,
            Listener listener, ErrorListener errorListener, HashMap params) {
        super(Method.POST, url, clazz, deserializer, listener,
                errorListener);
        this.params = params;
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }
}
