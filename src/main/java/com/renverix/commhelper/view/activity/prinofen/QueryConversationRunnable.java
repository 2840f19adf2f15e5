/*
 * Runs the recent-conversation query and stores the cursor on the activity before sending message
 * 17, so the code handling 17 reads the new cursor, not the old one.
 */
package com.renverix.commhelper.view.activity.prinofen;

import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;

/**
 * 查询最近对话
 */
final class QueryConversationRunnable implements Runnable {
	final PrinofenConversationActivity activity;
	
	QueryConversationRunnable(PrinofenConversationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.cursor = PrinofenDBUtil.queryRecentConversationCursor(activity.context);
		activity.handler.sendEmptyMessage(17);
	}
}
