/*
 * A click only asks the activity to show its play-time dialog; this listener saves nothing.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;

final class CyBoxSaveClickListener implements View.OnClickListener {
	final CyBoxCustomActivity activity;

	CyBoxSaveClickListener(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onClick(final View view) {
		activity.showTimeDialog();
	}
}
