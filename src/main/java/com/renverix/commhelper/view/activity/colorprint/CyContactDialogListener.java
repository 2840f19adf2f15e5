/*
 * Uses the same caller-dialog flow as the box screen, but for the plain custom screen. Item 0 sets
 * the target to all callers, and item 1 opens a single-contact picker whose result returns under
 * request code 1.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.os.Bundle;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.sms.SmsSelectContact;
import com.renverix.commhelper.view.custom.CommonDialog;

final class CyContactDialogListener implements CommonDialog.OnDialogButtonListener {
	final CyCustomActivity activity;

	CyContactDialogListener(final CyCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onDialogButtonClick(final CommonDialog dialog, final int which) {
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
		// This sits outside the switch, so the statistic is logged for every button, including
		// unknown indexes.
		StatisiticUtil.functiontSatistics(activity, "colorprint_set_for_contact");
	}
}
