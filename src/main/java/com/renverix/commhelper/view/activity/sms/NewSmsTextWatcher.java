/*
 * Watches an editor of SmsCreateMessage only for debug logging; beforeTextChanged and
 * onTextChanged are empty, and the edited text is never read.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextWatcher;

import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.LogUtils;

final class NewSmsTextWatcher implements TextWatcher {
	final SmsCreateMessage activity;

	public final void afterTextChanged(Editable editable) {
		// This log runs on every edit. doNothing is called only when flags 16 and 1 are both
		// set.
		LogUtils.d("dev_b", "-----通讯助手新建信息1----");
		// testFlag(1) is evaluated only when testFlag(16) is true, because && short-circuits.
		if ((Constant.testFlag(16) && (Constant.testFlag(1)))) {
			LogUtils.d("dev_b", "-----通讯助手新建信息2----");
			SmsCreateMessage.doNothing();
		}
	}

	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	NewSmsTextWatcher(SmsCreateMessage activity) {
		super();
		this.activity = activity;
	}
}
