/*
 * Handles a back click on the custom box screen by returning RESULT_OK to the caller, with tab
 * index 0 in a BoxCyActivity intent, and then finishing the activity.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class CyBoxBackClickListener implements View.OnClickListener {
	final CyBoxCustomActivity activity;

	CyBoxBackClickListener(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(activity, BoxCyActivity.class);
		intent.putExtra("key_tab_index", 0);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
