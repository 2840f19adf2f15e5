/*
 * On confirmation, logs out through the shared engine, clears CommHelperApp.initialized, shows the
 * login prompt again and dismisses the dialog.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.util.prinofen.PrinofenBussness;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 确认退出飞信帐号
 */
final class LogoutConfirmListener implements CommonDialog.OnDialogButtonListener {
	final PrinofenConversationActivity activity;

	LogoutConfirmListener(PrinofenConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		PrinofenBussness.getPrinofenBussness(activity).getEngine().logout();
		// The flag is cleared together with the logout, so it matches the visible login prompt.
		CommHelperApp.initialized = false;
		activity.loginPromptLayout.setVisibility(View.VISIBLE);
		dialog.dismiss();
	}
}
