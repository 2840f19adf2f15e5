/*
 * Passes two kinds of change events to registered listeners. A content observer on
 * DbConstants.conversationUri triggers onContentChanged, and a receiver for the
 * "ACTION_SYS_SMS_CHANGE" action triggers onBroadcastReceived. Both are registered on the app
 * context when getInstance first builds the singleton. release unregisters both and drops the
 * instance, so the next getInstance call registers them again.
 */
package com.renverix.commhelper.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;

import com.b.a.telecom.Logger;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.constant.DbConstants;

import java.util.ArrayList;

/**
 * 监听数据库内容变化及短信变化广播，并通知所有已注册的Listener
 * 
 */
public final class SmsChangeNotifier {

	public static interface Listener {
		void onContentChanged();

		void onBroadcastReceived();
	}

	/**
	 * Holds each listener at most once; release sets it to null.
	 */
	private ArrayList<Listener> listeners = new ArrayList<Listener>();
	private ContentChangeObserver contentObserver;
	private ActionReceiver actionReceiver;

	private static SmsChangeNotifier instance;

	private SmsChangeNotifier() {
		contentObserver = new ContentChangeObserver();
		actionReceiver = new ActionReceiver();
		if (contentObserver != null) {
			CommHelperApp.appContext.getContentResolver().registerContentObserver(DbConstants.conversationUri, false, contentObserver);
		}
		if (actionReceiver != null) {
			CommHelperApp.appContext.registerReceiver(actionReceiver, new IntentFilter("ACTION_SYS_SMS_CHANGE"));
		}
	}

	public static SmsChangeNotifier getInstance() {
		if (instance == null) {
			instance = new SmsChangeNotifier();
		}
		return instance;
	}

	/**
	 * 添加监听器监听数据
	 * 
	 * @param l
	 */
	public final void addListener(Listener l) {
		// contains compares by equals, so adding an equal listener a second time is ignored.
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	/**
	 * 移出监听器
	 * 
	 * @param l
	 */
	public final void removeListener(Listener l) {
		if (listeners.contains(l)) {
			listeners.remove(l);
		}
	}

	/**
	 * 注销监听并释放单例
	 */
	public final void release() {
		listeners.clear();
		// After this line, addListener or removeListener on this old instance would hit a null
		// list, so callers must get a new instance from getInstance.
		listeners = null;
		System.out.println("jdoe 取消注册");
		if (contentObserver != null) {
			CommHelperApp.appContext.getContentResolver().unregisterContentObserver(contentObserver);
		}
		if (actionReceiver != null) {
			CommHelperApp.appContext.unregisterReceiver(actionReceiver);
		}
		instance = null;
	}

	private final class ActionReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			Logger.error("wsx", "   公告 ：change");

			// Listeners are called in the order they were added.
			for (Listener l : listeners)
				l.onBroadcastReceived();
		}
	}

	private final class ContentChangeObserver extends ContentObserver {
		public ContentChangeObserver() {
			// A Handler created without a Looper argument binds to the calling thread's Looper, so
			// the thread that first calls getInstance must have one, and onChange runs on that
			// thread.
			super(new Handler());
		}

		@Override
		public final boolean deliverSelfNotifications() {
			return super.deliverSelfNotifications();
		}

		@Override
		public final void onChange(boolean selfChange) {
			super.onChange(selfChange);

			// Returns early once release has set the list to null.
			if (listeners == null) {
				return;
			}
			for (Listener l : listeners)
				l.onContentChanged();

			Logger.error("wsx", "   飞信 ：change");
		}
	}
}
