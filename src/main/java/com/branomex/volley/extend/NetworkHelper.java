/*
 * Process-wide holder of one Volley RequestQueue, created lazily from AppContext on first use.
 * Each add overload sets a tag and a retry policy before queueing, so pending requests can later
 * be cancelled by tag.
 */
package com.branomex.volley.extend;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.branomex.upifa.supplier.dal.ApiManager;
import com.branomex.upifa.supplier.util.AppContext;

public class NetworkHelper {

    public static final String TAG = "VolleyPatterns";

    private static NetworkHelper instance;

    private RequestQueue requestQueue;

    private NetworkHelper() {
    }

    private static RetryPolicy createRetryPolicy() {
        // The timeout comes from the server's getTolerance(0). DefaultRetryPolicy then allows one
        // retry, and multiplier 1.0 doubles the timeout for it, e.g. 5000 ms then 10000 ms.
        int timeout = ApiManager.getServer().getTolerance(0);
        return new DefaultRetryPolicy(timeout, 1, 1.0f);
    }

    public static synchronized NetworkHelper getInstance() {
        if (instance == null) {
            instance = new NetworkHelper();
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        addToRequestQueue(req, createRetryPolicy());
    }

    /**
     * 添加超时
     *
     * @param req         请求，一般是Volley请求
     * @param retryPolicy 重试策略
     */
    public <T> void addToRequestQueue(Request<T> req, RetryPolicy retryPolicy) {
        // Always tags with TAG, so cancelPendingRequests(TAG) reaches requests added through this
        // overload and the one above.
        req.setTag(TAG);
        req.setRetryPolicy(retryPolicy);
        getRequestQueue().add(req);
    }

    /**
     * 以tag标记并添加网络请求
     *
     * @param req 请求，一般是Volley请求
     * @param tag 请求的标记
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        req.setRetryPolicy(createRetryPolicy());
        VolleyLog.d("Adding request to queue: %s", req.getUrl());
        getRequestQueue().add(req);
    }

    /**
     * 取消标记为tag的所有网络请求
     *
     * @param tag 请求的标记
     */
    public void cancelPendingRequests(Object tag) {
        // Before any request is added there is no queue, so this returns without creating one.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AppContext.getContext());
        }
        return requestQueue;
    }

}
