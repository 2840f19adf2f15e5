/*
 * Watches the message editor and queues code 9 on the activity handler twice per edit: once before
 * the change and once 200 ms after it. The second message makes CreateMessageHandler check the
 * expand button again after the change is applied.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class MessageTextWatcher implements TextWatcher {
	final SmsCreateMessage activity;

	MessageTextWatcher(
			SmsCreateMessage activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		if (activity.handler != null) {
			activity.handler.sendEmptyMessageDelayed(9, 200L);
		}
		Editable editable = activity.messageEdit.getText();
		String text = activity.messageEdit.getText().toString();
		if (!TextUtils.isEmpty(text)) {
			int i = activity.messageEdit.getSelectionStart();
			// When nickAutoInsert is set and the text before the cursor ends with the marker
			// character, that one character at cursor-1 is removed; for example, cursor 5 deletes
			// index 4.
			int j = i - 1;
			String tempStr = text.substring(0, i);
			if ((tempStr.endsWith("昵")) && (activity.nickAutoInsert)) {
				editable.delete(j, i);
			}
		}
	}

	public final void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
		if (activity.handler != null) {
			activity.handler.sendEmptyMessage(9);
		}
	}

	public final void onTextChanged(CharSequence s,
			int start, int before, int count) {
	}
}
