/*
 * Passes the tapped popup position to the activity's handlePopupItem and then dismisses the popup,
 * so the menu closes whichever item was chosen.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;
import android.widget.AdapterView;

/**
 * 弹出框点击
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener {
	final PrinofenConversationActivity activity;
	
	PopupItemClickListener(PrinofenConversationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.handlePopupItem(position);
		activity.popupMenu.dismiss();
	}
}
