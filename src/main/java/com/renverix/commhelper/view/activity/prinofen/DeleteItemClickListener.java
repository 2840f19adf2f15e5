/*
 * Each tap in the delete list toggles that row's selection in the adapter and stores the selected
 * count it returns. It then sends message 2 to the activity's handler so the count is redrawn.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;
import android.widget.AdapterView;

final class DeleteItemClickListener implements AdapterView.OnItemClickListener {
	final PrinofenChatDeleteActivity activity;
	
	DeleteItemClickListener(PrinofenChatDeleteActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 切换列表项的选中状态并刷新选中个数
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedCount = activity.adapter.toggleSelection(view);
		activity.handler.sendEmptyMessage(2);
	}
}
