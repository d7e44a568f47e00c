/*
 * Posts a notification for a PushItem that opens NavActivity with the item when tapped, and can
 * clear all of the app's notifications. Each notification takes a new ID from a counter kept in
 * SPManager, so earlier ones stay on screen instead of being replaced.
 */
package com.branomex.upifa.supplier.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.branomex.log.LogFile;
import com.branomex.upifa.supplier.NavActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.PushItem;

public class NotifSender {

	public static void clearAll(Context context) {
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancelAll();
	}

	public static void showFeedNotification(Context context, int messageType, PushItem msg) {
		showFeedNotification(context, messageType, msg, true);
	}

	public static void showFeedNotification(Context context, int messageType, PushItem msg, boolean savePreference) {
		// The counter is reset to 0 at Integer.MAX_VALUE before one is added, so the next ID is 1
		// rather than an overflowed negative. For example, a stored 41 gives ID 42, which is saved
		// at once.
		int lastId = SPManager.get(SPManager.Key_Last_Notify_Id, 0);
		if (lastId >= Integer.MAX_VALUE) {
			lastId = 0;
		}
		int notifyId = lastId + 1;
		SPManager.put(SPManager.Key_Last_Notify_Id, notifyId);
		Notification mNotification = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher).setTicker(msg.msg_abstract).setWhen(System.currentTimeMillis()).setContentTitle(msg.sender_name).setContentText(msg.msg_abstract).build(); // 创建一个Notification
		Intent intent = new Intent(context, NavActivity.class);
		intent.setAction("upifamall.nav");
		intent.addCategory("upifamall.nav");
		intent.putExtra("TO", msg);
		intent.putExtra("FROM", "PUSH_NOTIFICATION");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The request code is the notification ID, so each PendingIntent stays distinct and
		// FLAG_UPDATE_CURRENT doesn't overwrite the extras of another pending notification.
		PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		mNotification.contentIntent = contentIntent;
		mNotification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
		mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(notifyId, mNotification);
		// A log record is written after posting, and its "Show Notification" value is always true
		// here.
		StringBuilder content = new StringBuilder();
		content.append("Response: OK" + LogFile.divider);
		content.append("Show Notification: " + true);
		LogFile.writeFile("Receive Notification", content.toString());
	}
}
