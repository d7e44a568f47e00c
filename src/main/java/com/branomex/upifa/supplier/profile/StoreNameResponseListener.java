/*
 * Handles the server's JSON reply to a store-name change sent by StoreNameSubmitListener. On errno
 * 0 it returns the new name as the StoreName result extra and closes SetStoreActivity. On the
 * relogin code it broadcasts that a login is needed. Otherwise it toasts the server message or a
 * fixed fallback text.
 */
package com.branomex.upifa.supplier.profile;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response.Listener;
import com.branomex.model.ReturnModel;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.util.BroadcastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class StoreNameResponseListener implements Listener {
	
	StoreNameResponseListener(StoreNameSubmitListener that, String name) {
		submitListener = that;
		this.name = name;
	}
	final StoreNameSubmitListener submitListener;
	/**
	 * The trimmed name that was submitted, returned to the caller on success.
	 */
	private final String name;

    public final void onResponse(Object arg0) {
        JSONObject response = (JSONObject) arg0;
        try {
	        int err_no = response.getInt("errno");
	        // If errmsg is missing, getString throws and the fallback toast is shown, even when
	        // errno is 0.
	        String err_msg = response.getString("errmsg");
	        if (err_no == 0) {
	        	Intent intent = new Intent();
	        	intent.putExtra("StoreName", name);
	        	// The result is set before finish so the caller receives RESULT_OK with the name
	        	// extra.
	        	submitListener.activity.setResult(Activity.RESULT_OK, intent);
	        	submitListener.activity.finish();
	        } else if (err_no == ReturnModel.NEED_RELOGIN) {
	        	// session expired, user has to log in again
	        	BroadcastUtil.refreshNeedLogin();
	        } else {
	        	// A null or empty server message is replaced by the fixed failure text.
	        	if (err_msg == null) {
	        		CustomToast.showToastMiddle("修改失败");
	        	}else if("".equals(err_msg)){
	        		CustomToast.showToastMiddle("修改失败");
	        	}else {
	        		CustomToast.showToastMiddle(err_msg);
				}
	        }
        } catch (JSONException e) {
        	CustomToast.showToastMiddle("修改失败");
        } catch (Exception e) {
        	CustomToast.showToastMiddle("修改失败");
        }
    }
}
