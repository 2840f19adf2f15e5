/*
 * Long-press handler that calls SmsContentActivity.empty() and returns false, reporting the press
 * as not handled so the list's default long-press handling still applies.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.sms.SmsContent;

final class SmsContentItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final SmsContentActivity activity;
	
	SmsContentItemLongClickListener(SmsContentActivity activity) {
		this.activity = activity;
	}
	
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		String path = activity.contents.get(position).getContent();
		SmsContentActivity.empty();
		return false;
	}
}
