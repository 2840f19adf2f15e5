/*
 * Handles the custom-name dialog's button by reading the typed text. Empty input shows a short
 * toast; otherwise the text is appended as a suffix to the smart names through the activity's
 * helper, and the nickname list is redrawn.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.TextUtils;

import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 弹窗按钮点击事件
 */
final class SmsAiSendNickNameInputListener implements CommonDialog.OnDialogButtonListener {

	final SmsAiSendNickNameActivity activity;

	SmsAiSendNickNameInputListener(SmsAiSendNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		try {
			// 自定义名称
			String customName = activity.customNameDialog.getInputView()
					.getText().toString();
			// TextUtils.isEmpty rejects null and zero-length text only, so input made of spaces
			// passes on to the helper.
			if (TextUtils.isEmpty(customName))
				ToastUtil2.showShort("输入不能为空哦");
			else {
				activity.smartNameHelper.appendSuffixToSmartName(customName);
				if (activity.nickAdapter != null)
					activity.nickAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
		}
	}
}
