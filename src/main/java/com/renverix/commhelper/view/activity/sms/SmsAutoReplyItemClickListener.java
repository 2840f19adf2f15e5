/*
 * Marks the tapped template as the adapter's current message and redraws the list. The position
 * indexes formworkList, so that list must match the adapter's rows.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择文本点击事件监听器
 */
final class SmsAutoReplyItemClickListener implements AdapterView.OnItemClickListener {

	final SmsAutoReplyActivity activity;

	SmsAutoReplyItemClickListener(SmsAutoReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.formworkAdapter.setCurrentSms(activity.formworkList
				.get(position));
		activity.formworkAdapter.notifyDataSetChanged();
	}
}
