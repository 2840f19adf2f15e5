/*
 * Opens DialupSetActivity on click. The intent is stored in the activity's shared intent field and
 * replaces whatever was there before.
 */
package com.renverix.commhelper.view.activity.center;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.view.activity.DialupSetActivity;

final class DialupSetClickListener implements View.OnClickListener {
	
	final CenterFreshActivity activity;

	DialupSetClickListener(CenterFreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.intent = new Intent(activity, DialupSetActivity.class);
		activity.startActivity(activity.intent);
	}
}
