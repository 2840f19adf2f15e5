/*
 * Opens the activity's target-selection dialog when the reset button is clicked; the listener
 * changes no state itself.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;

/**
 * 重置按钮监听器
 */
final class CyBoxResetClickListener implements View.OnClickListener {
	final CyBoxCustomActivity activity;

	CyBoxResetClickListener(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onClick(final View view) {
		activity.showObjectDialog();
	}
}
