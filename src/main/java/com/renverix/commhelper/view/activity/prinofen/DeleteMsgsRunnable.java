/*
 * Runs off the UI thread and batch-deletes the messages whose ids the adapter has selected. It
 * then resets the selected count to zero and sends message 2, so the handler redraws the count on
 * its own thread.
 */
package com.renverix.commhelper.view.activity.prinofen;

import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;

final class DeleteMsgsRunnable implements Runnable {
	final ConfirmDeleteListener parent;
	
	DeleteMsgsRunnable(ConfirmDeleteListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		// 批量删除
		PrinofenDBUtil.batchDeleteMsgs(parent.activity.context, parent.activity.adapter.getSelectedIds());
		parent.activity.selectedCount = 0;
		parent.activity.handler.sendEmptyMessage(2);
			
		System.out.println("converCursor.getCount()" + parent.activity.cursor.getCount());
	}
}
