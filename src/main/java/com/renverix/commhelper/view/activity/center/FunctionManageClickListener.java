/*
 * Calls returnResult on FunctionManageActivity on click and does nothing else. The clicked view is
 * not used.
 */
package com.renverix.commhelper.view.activity.center;

import android.view.View;

final class FunctionManageClickListener implements View.OnClickListener {
	final FunctionManageActivity activity;

	FunctionManageClickListener(FunctionManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.returnResult();
	}
}
