package com.branomex.volley.extend;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.branomex.util.Util;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley的拓展
 * 返回Json数据并解析
 *
 */
public class JSONRequest extends RequestBase<JSONObject> {

    /**
     * Instantiates a new Json request.
     *
     * @param method        请求方法POST, GET etc
     * @param url           the URL
     * @param listener      Listener to receive the response
     * @param errorListener Error listener, or null to ignore errors
     */
    public JSONRequest(int method, String url, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        // The URL already carries the shared parameters added by RequestBase.
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * Make a GET request and return a parsed object from JSON.
     *
     * @param url           the URL
     * @param listener      Listener to receive the response
     * @param errorListener Error listener, or null to ignore errors
     */
    public JSONRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    public void deliverResponse(JSONObject response) {
        // A null listener would throw here, because mListener is used without a check.
        mListener.onResponse(response);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The header charset decides the decoding. Without one, Volley falls back to
            // ISO-8859-1, which can garble UTF-8 bodies.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Util.LogE("Request", "Response:" + json);
            // Any top-level JSON object is accepted, with no envelope check.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            // Malformed JSON becomes a ParseError and reaches the error listener.
            return Response.error(new ParseError(je));
        }
    }
}
