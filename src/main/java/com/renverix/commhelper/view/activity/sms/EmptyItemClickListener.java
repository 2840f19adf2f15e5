/*
 * Receives item clicks for a list in SmsCreateMessage and ignores them, so a click on any of its
 * items has no effect.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

final class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	final SmsCreateMessage activity;

	EmptyItemClickListener(
			SmsCreateMessage activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}
}
