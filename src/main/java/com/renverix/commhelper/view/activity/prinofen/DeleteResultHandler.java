/*
 * Receives the results of bulk conversation deletion. Message 6000 shows a failure toast. Message
 * 7000 closes the progress dialog, clears the shared selection and finishes the screen.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

/**
 * 批量删除飞信会话的结果：6000 失败一条，7000 全部处理完
 */
final class DeleteResultHandler extends Handler {
	final PrinofenConversationDeleteActivity activity;

	DeleteResultHandler(PrinofenConversationDeleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// The failure toast does not stop the deletion. The screen stays open until 7000 arrives.
		case 6000:
			CommonUtil.showToastInfo(R.string.prinofen_conversation_delete_fail, activity);
			break;
		case 7000:
			PrinofenConversationDeleteActivity.dismissDeleteProgress(activity);
			// The selected threads set is static, so it is cleared here so the next visit does not
			// start with old selections.
			PrinofenConversationDeleteActivity.selectedThreads.clear();
			activity.finish();
			break;
		}
	}
}
