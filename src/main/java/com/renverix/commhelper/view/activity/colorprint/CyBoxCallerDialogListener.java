/*
 * Reacts to the choice made in the caller dialog of the custom box screen. Item 0 sets the target
 * back to all callers. Item 1 opens the contact picker for a single contact, and its result comes
 * back to the activity under request code 1.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.os.Bundle;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.sms.SmsSelectContact;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 来电弹出框监听器
 */
final class CyBoxCallerDialogListener implements CommonDialog.OnDialogButtonListener {
	final CyBoxCustomActivity activity;

	CyBoxCallerDialogListener(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onDialogButtonClick(final CommonDialog dialog, final int which) {
		// The dialog is dismissed before the switch, so it closes for any index, including ones
		// that do nothing.
		dialog.dismiss();
		switch (which) {
			case 0:
				activity.objectView.setText(R.string.strAllCaller);
				activity.resetObjectMode();
				break;
			case 1:
				Intent intent = new Intent(activity, SmsSelectContact.class);
				Bundle bundle = new Bundle();
				bundle.putString("key.forward.bundle", "ring");
				bundle.putInt("key_select_count", 1);
				intent.putExtras(bundle);
				activity.startActivityForResult(intent, 1);
				break;
			default:
				break;
		}
	}
}
