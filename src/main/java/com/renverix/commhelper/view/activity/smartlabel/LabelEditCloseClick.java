/*
 * A click listener that closes LabelEditActivity by finishing it, without setting a result here.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.view.View;

final class LabelEditCloseClick implements View.OnClickListener {
	final LabelEditActivity activity;

	LabelEditCloseClick(LabelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
