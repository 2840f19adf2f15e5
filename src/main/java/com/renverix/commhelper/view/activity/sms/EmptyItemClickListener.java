package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

final class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	final SmsCreateMessage activity;

	EmptyItemClickListener(
			SmsCreateMessage paramIplus_SMSCreateMessage) {
		activity = paramIplus_SMSCreateMessage;
	}

	/**
	 * Item clicks on the attached list have no effect.
	 */
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
	}
}
