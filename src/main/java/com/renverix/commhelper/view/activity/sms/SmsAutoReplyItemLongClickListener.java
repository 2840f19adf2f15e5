/*
 * Long-pressing a history record opens the activity's operation dialog for that record's text.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择历史记录长按事件监听器
 */
final class SmsAutoReplyItemLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final SmsAutoReplyActivity activity;

	SmsAutoReplyItemLongClickListener(SmsAutoReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes recordList, so that list must stay in step with the list view's
		// rows.
		SmsAutoReplyActivity.showRecordOperDialog(activity, activity.recordList.get(position));
		// True consumes the long press, so no item click follows.
		return true;
	}
}
