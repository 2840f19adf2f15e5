/*
 * Opens the MMS detail long-press dialog when the view is long-pressed, but only if the activity
 * holds a positive MMS id.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.util.sms.SmsUtil;

/**
 * 长按彩信详情事件监听器
 */
final class SlideShowLongClickListener implements View.OnLongClickListener {

	final SlideShow_MmsShowActivity activity;

	SlideShowLongClickListener(SlideShow_MmsShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		if (activity.mmsId > 0)
			SmsUtil.showMmsDetailLongPressDialog(activity.mmsId, activity,
					activity);
		// False leaves the long press unconsumed.
		return false;
	}
}
