/*
 * Sends a Volley POST whose form fields come from the map given to the constructor. GsonRequest
 * parses the reply into a ModelBase using the supplied deserializer.
 */
package com.branomex.upifa.supplier.dal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.JsonDeserializer;
import com.branomex.upifa.supplier.model.ModelBase;
import com.branomex.volley.extend.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class MapParamRequest extends GsonRequest<ModelBase> {
    private final HashMap params;

    MapParamRequest(String url, Class clazz, JsonDeserializer deserializer,
            Listener listener, ErrorListener errorListener,
            HashMap params) {
        super(Method.POST, url, clazz, deserializer, listener,
                errorListener);
        this.params = params;
    }

    /**
     * Returns the caller's own map, not a copy, so changes made to it before Volley reads the body
     * still go out.
     */
    @Override
    public final Map<String, String> getParams() {
        return params;
    }
}
