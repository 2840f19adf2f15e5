/*
 * Handles the activation button. If the service is already open, the screen finishes as
 * successful. If the agreement box is unchecked, a reminder toast is shown. Only otherwise is the
 * fee dialog shown.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class CyOpenBusinessClickListener implements View.OnClickListener {
	final CyOpenBusinessActivity activity;

	CyOpenBusinessClickListener(final CyOpenBusinessActivity openBusinessActivity) {
		activity = openBusinessActivity;
	}

	@Override
	public final void onClick(final View view) {
		if (activity.userData.isOpenPrint()) {
			activity.finishWithSuccess();
		} else if (!activity.checkBox.isChecked()) {
			CommonUtil.showToastInfo(R.string.str_read_deal, activity);
		} else {
			CyOpenBusinessActivity.showExpensesDialog(activity);
		}
	}
}
