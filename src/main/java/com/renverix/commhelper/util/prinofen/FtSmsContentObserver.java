package com.renverix.commhelper.util.prinofen;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.renverix.commhelper.business.ContactPhotoSync;
import com.renverix.commhelper.util.LogUtils;

/** 飞信消息内容监听 */
public class FtSmsContentObserver extends ContentObserver {
	private Context mContext;

	private boolean isFirstLogin = false;

	private long	lastTime	 = 0;

	public FtSmsContentObserver(Context context) {
		super(new Handler());
		mContext = context;
		lastTime = PrinofenDBUtil.queryLastRecnetTime(context);
	}

	public FtSmsContentObserver(Handler handler) {
		super(handler);
	}

	@Override
	public boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}

	// 只有最近消息时间比上次记录的新时才通知
	@Override
	public void onChange(boolean selfChange) {

		LogUtils.d("devlog", "FtSmsContentObserver onChange");
		long tempLastTime = PrinofenDBUtil.queryLastRecnetTime(mContext);

		if (lastTime < tempLastTime) {
			lastTime = tempLastTime;
			ContactPhotoSync.notifyUnreadPrinofen(mContext);
			super.onChange(selfChange);
		}

	}

}
