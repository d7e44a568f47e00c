/*
 * Handles the JSON reply to the contact update sent by NickNameSubmitListener. On errno 0 it
 * stores the edit field's text as the current user's contact, saves the user and closes
 * SetNickNameActivity. On the relogin code it broadcasts that a login is needed. Otherwise it
 * toasts the server message or a fixed fallback text.
 */
package com.branomex.upifa.supplier.profile;

import com.android.volley.Response.Listener;
import com.branomex.model.ReturnModel;
import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.util.BroadcastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class NickNameResponseListener implements Listener {
	
	NickNameResponseListener(NickNameSubmitListener that) {
		submitListener = that;
	}
	final NickNameSubmitListener submitListener;

    public final void onResponse(Object arg0) {
        JSONObject response = (JSONObject) arg0;
        try {
	        int err_no = response.getInt("errno");
	        String err_msg = response.getString("errmsg");
	        if (err_no == 0) {
	        	// The value is read again from the edit field when the reply arrives, untrimmed,
	        	// so it is the field's current text rather than the trimmed string that was sent.
	        	User.getCurrentUser().contact = submitListener.activity.nickEdit.getText().toString();
	        	User.update(User.getCurrentUser());
	        	submitListener.activity.finish();
	        } else if (err_no == ReturnModel.NEED_RELOGIN) {
	        	// session expired, user has to log in again
	        	BroadcastUtil.refreshNeedLogin();
	        } else {
	        	// A null or empty errmsg falls back to the fixed failure text.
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
