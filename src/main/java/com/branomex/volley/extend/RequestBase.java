package com.branomex.volley.extend;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.AppInfo;
import com.branomex.upifa.supplier.util.UpgradeUtil;
import com.branomex.util.Util;

public abstract class RequestBase<T> extends Request<T> {

	protected Listener<T> mListener;

    /**
     * 构造重写的请求，附加登录参数和客户端参数
     * 构造请求方式，请求地址，网络请求的错误监听函数
     *
		 * @param method
     *            the request {@link Method} to use
     * @param url
     *            URL to fetch the string at
     * @param errorListener
     *            Error listener, or null to ignore errors
     */
    public RequestBase(int method, String url, Response.ErrorListener errorListener) {
        // The parameters are computed once, when the request is built. A later login or logout
        // does not change a request that already exists.
        super(method, url + getAllParams(), errorListener);
		Util.LogE("Request", url);
    }

    /**
	 * {@inheritDoc}
	 */
	@Override
    abstract public void deliverResponse(T response);

	/**
	 * {@inheritDoc}
	 */
    @Override
    abstract public Response<T> parseNetworkResponse(NetworkResponse response);

    /**
     * 所有请求都加上公共的参数
     * 统一加上一般的请求参数
     * @return
     */
    private static String getAllParams(){

        // Every parameter starts with "&", so the caller's URL must already contain a "?".
        String appParam = "";

        //添加user login参数
		if(User.getCurrentUser().isLogin){
            // Added only while the current user is logged in.
            appParam += "&token=" + User.getCurrentUser().token + "&provider_id=" + User.getCurrentUser().user_id;
		}

        AppInfo appInfo = UpgradeUtil.getAppVersion();

        //添加客户端版本参数
        appParam += (appInfo == null ? "&client_version=&device_type=android" : "&client_version=" + appInfo.client_version_name + "&device_type=android");

        return appParam;
    }

}
