package com.renverix.commhelper.business;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsYellowPageBean;
import com.renverix.commhelper.market.YellowPageDbHelper;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.custom.SmsPopupView;

import java.util.ArrayList;

/**
 * 短信辅助：短信黄页号码表、未读短信通知栏提醒与未读数目
 */
public final class SmsHelper {

	private static ArrayList<SmsYellowPageBean> yellowPages;
	private static SmsPopupView popup;

	private SmsHelper() {
	}

	/**
	 * 短信黄页（yellowpage.db 的 sms_info），首次读到时缓存；首次启动复制数据库之前读不到，返回空表
	 */
	public static synchronized ArrayList<SmsYellowPageBean> getYellowPages() {
		if (yellowPages == null) {
			ArrayList<SmsYellowPageBean> list = new ArrayList<SmsYellowPageBean>();
			Cursor cursor = YellowPageDbHelper.getInstance().querySmsInfo();
			if (cursor == null) {
				return list;
			}
			try {
				while (cursor.moveToNext()) {
					list.add(new SmsYellowPageBean(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3)));
				}
			} finally {
				cursor.close();
			}
			yellowPages = list;
		}
		return yellowPages;
	}

	/**
	 * 通知栏提示未读短信（通知号 1）与未读邮箱短信（通知号 3），短信通知开关关闭时不提示
	 */
	public static void showUnreadNotice(Context context) {
		SmsUtil.checkIsUnReadMailboxMessageAddNotice(context);
		try {
			PreferenceHelper.getInstance();
			if (!PreferenceHelper.getBoolean("dialup_isSms_notice", true)) {
				return;
			}
			NotificationManager manager = SmsUtil.clearOldNotice(context);
			int unreadCount = SmsUtil.getUnreadSms(context);
			if (manager == null || unreadCount <= 0) {
				return;
			}
			Intent intent = SmsUtil.getIntentToInfoCenterTab(context, 0);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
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
			manager.notify(1, notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 应用不在前台时累计未读数目；打开短信弹出阅读时，弹出框显示这些未读消息
	 */
	public static void showUnreadPopup(Context context, boolean isNetAlert) {
		int count = Share.getShareNet().getInt(Share.UNREAD_COUNT, 0) + 1;
		Share.getShareNet().edit().putInt(Share.UNREAD_COUNT, count).commit();
		if (!PreferenceHelper.getBoolean(Constant.DIALUP_SMS_POPUP, false)) {
			return;
		}
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (popup != null && popup.isAttachedToWindow()) {
			windowManager.removeView(popup);
		}
		popup = new SmsPopupView(context, SmsUtil.getUnreadSmsMmsList(count, context), windowManager, isNetAlert);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
		windowManager.addView(popup, params);
	}
}
