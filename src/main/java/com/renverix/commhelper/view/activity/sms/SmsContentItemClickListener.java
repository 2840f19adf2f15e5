/*
 * Handles a tap on a content entry in one of two ways, chosen by openActivityType.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.sms.SmsContent;
import com.renverix.commhelper.util.share.ShareUMUtil;

final class SmsContentItemClickListener implements AdapterView.OnItemClickListener {
	final SmsContentActivity activity;
	
	SmsContentItemClickListener(SmsContentActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String content = activity.contents.get(position).getContent();
		String imageCode = activity.contents.get(position).getCode();
		// For any type other than OPEN_ACTIVITY_ToSms, the entry's code and content go back as an
		// OK result; this is how CategoryItemClickListener's request 1 gets its answer. With that
		// type, the content is shared instead and the screen stays open.
		if (!"OPEN_ACTIVITY_ToSms".equals(activity.openActivityType)) {
			Intent intent = new Intent();
			intent.putExtra("code", imageCode);
			intent.putExtra("content", content);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			ShareUMUtil.showShareJob(activity, content, imageCode);
		}
	}
}
