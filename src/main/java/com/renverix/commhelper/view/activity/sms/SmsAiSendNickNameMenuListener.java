/*
 * Handles the nickname menu dialog. Choice 0 restores each entry's smart name to its original name
 * and clears its highlight; 1 strips the leading character from the smart names through the
 * helper; 2 opens the custom-name dialog.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.bean.sms.SmsAISendInfo;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 弹窗按钮点击事件
 */
final class SmsAiSendNickNameMenuListener implements CommonDialog.OnDialogButtonListener {
	
	final SmsAiSendNickNameActivity activity;

	SmsAiSendNickNameMenuListener(SmsAiSendNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		switch (which) {
		case 0: // reset smart names
			for (SmsAISendInfo info : activity.nickList) {
				info.setSmartName(info.getOrgName());
				info.setShowHigh(false);
			}
			if (activity.nickAdapter != null)
				activity.nickAdapter.notifyDataSetChanged();
			break;
		case 1: // smart names
			activity.smartNameHelper.stripLeadingCharSmartName();
			if (activity.nickAdapter != null)
				activity.nickAdapter.notifyDataSetChanged();
			break;
		case 2: // custom
			activity.showCustomNameDialog();
			break;
		}
		// Runs after every choice, including an index outside 0 to 2, so the menu always closes.
		dialog.dismiss();
	}
}
