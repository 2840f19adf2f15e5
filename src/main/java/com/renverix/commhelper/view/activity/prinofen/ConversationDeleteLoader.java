/*
 * Runs the recent-conversation query, stores the cursor on the activity, and then sends message 17
 * to the activity's handler.
 */
package com.renverix.commhelper.view.activity.prinofen;

import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;

/**
 * 加载飞信会话游标，完成后通知界面刷新
 */
final class ConversationDeleteLoader implements Runnable {
	final PrinofenConversationDeleteActivity activity;

	ConversationDeleteLoader(PrinofenConversationDeleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The cursor is stored before the message is sent, so the handler can read it when message
		// 17 arrives.
		activity.cursor = PrinofenDBUtil.queryRecentConversationCursor(activity);
		activity.handler.sendEmptyMessage(17);
	}
}
