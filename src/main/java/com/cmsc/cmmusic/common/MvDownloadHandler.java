/*
 * Runs on the main looper once MvDownloadThread has a play address: it closes the progress
 * indicator, switches the activity to landscape and saves the address to user preferences.
 */
package com.cmsc.cmmusic.common;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 处理获取到的MV播放地址
 */
final class MvDownloadHandler extends Handler {

	final MvDownloadView owner;

	MvDownloadHandler(final MvDownloadView owner,final Looper mainLooper) {
		super(mainLooper);
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.activity.dismissProgress();
		owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设置为横屏
		// msg.obj must be a String, because MvDownloadThread sends the download URL as the message
		// object.
		String url = (String)msg.obj;
		UserPrefs.savePlayUri(owner.activity, url);
	}

}
