/*
 * Click listener that finishes the activity behind its context; the cast throws ClassCastException
 * when that context is not an Activity.
 */
package com.renverix.commhelper.util.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class FinishActivityListener implements android.view.View.OnClickListener {

	FinishActivityListener(Context ctx) {
		context = ctx;
	}

	public final void onClick(View view) {
		((Activity) context).finish();
	}

	private final Context context;
}
