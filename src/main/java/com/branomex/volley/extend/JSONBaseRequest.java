package com.branomex.volley.extend;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.branomex.util.Util;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * Volley的拓展
 * 返回Json数据并解析
 *
 */
public class JSONBaseRequest extends RequestBase<JSONBaseObject> {

    /**
     * Instantiates a new Json request.
     *
     * @param method        请求方法POST, GET etc
     * @param url           the URL
     * @param listener      Listener to receive the response
     * @param errorListener Error listener, or null to ignore errors
     */
    public JSONBaseRequest(int method, String url, Response.Listener<JSONBaseObject> listener,
                           Response.ErrorListener errorListener) {
        // The listener is stored on RequestBase.mListener, which deliverResponse calls.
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
    public JSONBaseRequest(String url, Response.Listener<JSONBaseObject> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    public void deliverResponse(JSONBaseObject response) {
        // Runs on Volley's delivery thread. A null listener would throw here.
        mListener.onResponse(response);
    }

    @Override
    public Response<JSONBaseObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the body with the charset from the Content-Type header, which Volley
            // defaults to ISO-8859-1 when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Util.LogE("Request", "Response:" + json);
            // Envelope validation happens here, so a missing field becomes a ParseError.
            return Response.success(new JSONBaseObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            // Bodies that are not JSON, or that lack errno, errmsg or data, end up here.
            return Response.error(new ParseError(je));
        }
    }
}
