package com.renverix.commhelper.business;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.util.sms.SmsUtil;

/**
 * 飞信未读消息的通知栏提醒（通知号 2）
 */
public final class ContactPhotoSync {

	private ContactPhotoSync() {
	}

	/**
	 * 有未读飞信消息时提示，没有时清除旧提示；短信通知开关关闭时不提示
	 */
	public static void notifyUnreadPrinofen(Context context) {
		try {
			NotificationManager manager = SmsUtil.clearPrinofenOldNotice(context);
			PreferenceHelper.getInstance();
			if (manager == null || !PreferenceHelper.getBoolean("dialup_isSms_notice", true)) {
				return;
			}
			int unreadCount = PrinofenDBUtil.queryUnreadAllPrinofenMsgCount(context);
			if (unreadCount <= 0) {
				return;
			}
			Intent intent = SmsUtil.getIntentToInfoCenterTab(context, 1);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE);
			String text = String.format(context.getString(R.string.have_unread_message), String.valueOf(unreadCount));
			Notification notification = new Notification.Builder(context)
					.setSmallIcon(R.drawable.appicon)
					.setContentTitle(context.getString(R.string.sys_tip))
					.setContentText(text)
					.setTicker(text)
					.setNumber(unreadCount)
					.setAutoCancel(true)
					.setContentIntent(pendingIntent)
					.build();
			manager.notify(2, notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
