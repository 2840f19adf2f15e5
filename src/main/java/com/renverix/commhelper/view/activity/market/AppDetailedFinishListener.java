/*
 * Click listener that closes its AppDetailedActivity by calling finish on every click, whatever
 * view sent it.
 */
package com.renverix.commhelper.view.activity.market;

import android.view.View;

final class AppDetailedFinishListener implements View.OnClickListener {
	final AppDetailedActivity activity;

	AppDetailedFinishListener(AppDetailedActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
