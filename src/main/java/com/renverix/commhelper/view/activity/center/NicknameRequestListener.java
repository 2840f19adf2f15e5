/*
 * On any button press, starts voice input on the holder's activity. The recognized text goes to a
 * NicknameResultListener, which keeps this listener so it can reach the same nickname dialog.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.view.custom.CommonDialog;

final class NicknameRequestListener implements CommonDialog.OnDialogButtonListener {
	final CenterActivity.ProfileEditHelper holder;

	NicknameRequestListener(CenterActivity.ProfileEditHelper holder) {
		this.holder = holder;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int buttonId) {
		VoiceInputManager.getInstance().start(holder.activity, new NicknameResultListener(this));
	}
}
