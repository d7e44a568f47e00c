/*
 * logout clears notifications, stops the push service, drops the current user and removes the
 * stored user ID, since putting a null string deletes the key. setPushAlarm works only while a
 * user is logged in, and sets an alarm five seconds ahead for the push service action.
 */
package com.branomex.upifa.supplier.util;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.util.SysUtil;

public class UsuppUtil {
	public static void logout(Context context) {
		NotifSender.clearAll(context);
		PushManager.getInstance().stopService(context);
		User.setCurrentUser(null);
		SPManager.put(SPManager.Key_User_Id, null);		
	}

	public static void setPushAlarm(Context context) {
		if( User.isLogin() ){
			SysUtil.setAlarm(context, System.currentTimeMillis() + 5 * 1000L, "com.branomex.upifamall.push_service");			
		}
	}

}
