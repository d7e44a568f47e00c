package com.branomex.volley.extend;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.branomex.util.Util;

import java.io.UnsupportedEncodingException;

/**
 * Volley的拓展
 * 返回String数据并解析
 *
 */
public class StringCustomRequest extends RequestBase<String> {

    /**
     * 统一请求参数处理
     * 构造请求方式，请求地址，网络请求的监听函数，网络请求的错误监听函数
     *
     * @param method        the request {@link Method} to use
     * @param url           URL to fetch the string at
     * @param listener      Listener to receive the response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringCustomRequest(int method, String url, Response.Listener<String> listener,
                               Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * 统一GET类型请求
     *
     * @param url           URL to fetch the string at
     * @param listener      Listener to receive the response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringCustomRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    public void deliverResponse(String response) {
        mListener.onResponse(response);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Decoding always succeeds. An unknown charset falls back to the platform default
        // encoding.
        String json;
        try {
            //根据响应头来确定字符编码
            json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // Only successfully decoded bodies are logged.
            Util.LogE("Request", "Response:" + json);
        } catch (UnsupportedEncodingException e) {
            // The fallback path skips logging and never produces an error response.
            json = new String(response.data);
        }

        return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));


    }
}
