/*
 * Handles a choice in the favourite message's menu, acting on the one ConversationInfo given at
 * construction.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;

import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * Favourite menu (R.array.sms_collection_list_items): 0 opens the conversation, 1 removes the
 * message from the favourites and reloads the list.
 */
final class CollectionMenuListener implements CommonDialog.OnDialogButtonListener {

	final SmsViewCollectionActivity activity;
	private final ConversationInfo info;

	CollectionMenuListener(SmsViewCollectionActivity activity, ConversationInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(activity, SmsChatActivity.class);
			intent.putExtra("CONVERSATIONINFO", info);
			activity.startActivity(intent);
		} else if (which == 1) {
			// Status "0" is written for this collection id, then the list is read again so the
			// removed item drops out.
			SmsUtil.updateSmsCollectionStatus("0", String.valueOf(info.getCollectionId()), activity);
			activity.loadCollection();
		}
		// The dialog is dismissed for every choice, including values other than 0 and 1.
		dialog.dismiss();
	}
}
