package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.custom.BusinessCardListHelper;

/**
 * Jumps the card list to the position of the touched index letter.
 */
final class BusinessCardLetterListener implements BusinessCardListHelper.OnPositionChangeListener {

	final SelectBusinessCardActivity activity;

	BusinessCardLetterListener(SelectBusinessCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPositionChange(int nextPosition) {
		activity.listView.setSelection(nextPosition);
	}
}
