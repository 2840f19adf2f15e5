/*
 * Long-pressing a conversation row shows an options dialog titled with that row's display title,
 * with a fixed title used when it is empty. The dialog is built once and kept on the activity
 * together with its items. Each press resets the title and attaches a fresh DeleteSessionListener,
 * whose button leads to the delete prompt.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 长按弹出操作列表
 */
final class ConversationLongClickListener implements AdapterView.OnItemLongClickListener {
	final PrinofenConversationActivity activity;
	private final String[] items; // 点击后弹出对话框的选项
	
	ConversationLongClickListener(PrinofenConversationActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.cursor.moveToPosition(position);
		String name = activity.cursor.getString(activity.cursor.getColumnIndex("display_title"));
		if(TextUtils.isEmpty(name)) {
			name = "飞信联系人操作";
		}
		if (activity.optionsDialog == null) {
			activity.optionsDialog = new CommonDialog(activity);
			activity.optionsDialog.setItems(items);
		}
		activity.optionsDialog
				.setTitleText(name);

		activity.optionsDialog.setDialogListener(new DeleteSessionListener(ConversationLongClickListener.this));
		activity.optionsDialog.show();
		// Returning true consumes the long press so no normal click follows it.
		return true;
	}
}
