/*
 * Confirm handler for the selection-delete screen. It deletes nothing itself: it returns the
 * conversation id and the adapter's selected map to the caller as an OK result, then closes the
 * screen.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.Activity;
import android.content.Intent;

import com.renverix.commhelper.view.custom.CommonDialog;

final class AiDeleteConfirmListener implements CommonDialog.OnDialogButtonListener {
	final SmsChatAiDeleteActivity activity;
	
	AiDeleteConfirmListener(SmsChatAiDeleteActivity activity) {
		this.activity = activity;
	}
	
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("converId", activity.conversationInfo.getId());
		intent.putExtra("converData", activity.adapter.getSelectedMap());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
