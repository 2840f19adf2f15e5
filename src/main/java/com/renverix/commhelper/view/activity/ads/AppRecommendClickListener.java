/*
 * Opens RecommendAppActivity for the message on SystemMsgDetailActivity, passing its URI as
 * "appurl" and its title as "ads_title", then records a usage statistic. The activity attaches
 * this listener only to type 5 messages.
 */
package com.renverix.commhelper.view.activity.ads;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.RecommendAppActivity;

final class AppRecommendClickListener implements View.OnClickListener {
	final SystemMsgDetailActivity activity;

	AppRecommendClickListener(SystemMsgDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override 
	public final void onClick(View v) {
		Intent intent = new Intent(activity, RecommendAppActivity.class);
		intent.putExtra("appurl", activity.msg.getUri());
		intent.putExtra("ads_title", activity.msg.getTitle());
		activity.startActivity(intent);
		StatisiticUtil.functiontSatistics(activity, "sms_mms_link_remand_app");
	}
}
