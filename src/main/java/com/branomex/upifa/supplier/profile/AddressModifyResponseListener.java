/*
 * Handles the server's JSON reply to an address change sent by AddressSubmitListener. On errno 0
 * it returns the new address to the calling screen as the StoreAddress result extra and closes
 * SetAddressActivity. On the relogin code it broadcasts that a login is needed. Otherwise it
 * toasts the server message or a fixed fallback text.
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

final class AddressModifyResponseListener implements Listener{
	
	AddressModifyResponseListener(AddressSubmitListener that, String address) {
		submitListener = that;
		this.address = address;
	}
	final AddressSubmitListener submitListener;
	/**
	 * The trimmed address that was sent, kept so the success result reports exactly the value the
	 * server accepted.
	 */
	private final String address;

    public final void onResponse(Object arg0) {
        JSONObject response = (JSONObject) arg0;
        try {
	        int err_no = response.getInt("errno");
	        // getString throws JSONException when errmsg is absent, so a reply without it reaches
	        // the fallback toast even if errno is 0.
	        String err_msg = response.getString("errmsg");
	        if (err_no == 0) {
	        	Intent intent = new Intent();
	        	intent.putExtra("StoreAddress", address);
	        	// setResult is called before finish so the caller receives RESULT_OK together with
	        	// the extra.
	        	submitListener.activity.setResult(Activity.RESULT_OK, intent);
	        	submitListener.activity.finish();
	        } else if (err_no == ReturnModel.NEED_RELOGIN) {
	        	// session expired, user has to log in again
	        	BroadcastUtil.refreshNeedLogin();
	        } else {
	        	// A null or empty message shows the fixed fallback text rather than an empty
	        	// toast.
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
