/*
 * On a row click, stores the item at this row's position as the owner's currentSms and redraws the
 * owner's list so the new selection is shown.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

/**
 * 选择模板的点击事件监听
 */
final class SelectItemListener implements View.OnClickListener {
	private final FormworkAdapter owner;

	private final int position;

	SelectItemListener(FormworkAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public final void onClick(View v) {
		owner.currentSms = owner.items.get(position);
		owner.notifyDataSetChanged();
	}
}
