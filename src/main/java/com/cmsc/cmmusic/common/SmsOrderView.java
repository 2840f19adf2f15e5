/*
 * Order screen that confirms by SMS, set up entirely from its arguments. The constructor adds a
 * message line and sets its text by curReqType, and buildContent sends the matching SMS, toasts
 * and closes the activity. Only request type 17 is handled; any other type, including the -1 used
 * when curReqType is absent, shows no message and does nothing on confirm.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SmsOrderView extends BaseOrderView {
	protected String musicId = "";
	protected String serviceId = "";
	protected String channel = "";
	private int reqType;
	protected LinearLayout layout;
	private TextView messageView;

	public SmsOrderView(Context context, Bundle arguments) {
		super(context, arguments);
		this.setVisibility(View.VISIBLE);
		musicId = this.arguments.getString("MusicId");
		serviceId = this.arguments.getString("serviceId");
		channel = this.arguments.getString("Channel");
		reqType = this.arguments.getInt("curReqType", -1);
		this.layout = new LinearLayout(context);
		this.layout.setOrientation(LinearLayout.VERTICAL);
		this.messageView = new TextView(context);
		this.messageView.setTextAppearance(context,
				android.R.style.TextAppearance_Medium);
		this.layout.addView(this.messageView);
		this.contentLayout.addView(this.layout);
		switch (reqType) {
		// MV monthly package opened by SMS
		case 17:
			messageView.setText("点击“确定”，通过短信开通MV包月");
			break;
		}
	}

	@Override
	protected final void buildContent() {
		switch (reqType) {
		case 17:
			SmsSender.sendSms(activity, "MVBY", channel, serviceId, null);
			activity.showToast("短信已发出！");
			activity.closeActivity(null);
			break;
		}
	}
}
