/*
 * Done-button handler for HomeAddappActivity: a click returns the edited function list as the
 * activity result and closes the activity.
 */
package com.renverix.commhelper.view.widget.scrollgrid;

import android.view.View;

/**
 * 完成用户选择
 * @className: HomeAddappDoneListener
 * 
 */
final class HomeAddappDoneListener implements View.OnClickListener {
	final HomeAddappActivity activity;

	HomeAddappDoneListener(HomeAddappActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finishWithResult();
		activity.finish();
	}
}
