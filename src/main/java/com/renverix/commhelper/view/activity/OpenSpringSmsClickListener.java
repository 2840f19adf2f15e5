/*
 * Click handler for a guide page that starts ActivitySmsActivity from the page view's context,
 * passing a fixed title in the activityTitleName extra.
 */
package com.renverix.commhelper.view.activity;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.view.activity.integralhall.ActivitySmsActivity;

final class OpenSpringSmsClickListener implements View.OnClickListener {// 进入春节专题引导页事件监听
	final UserGuideItemView itemView;

	OpenSpringSmsClickListener(UserGuideItemView view) {
		itemView = view;
	}

	@Override
	public void onClick(View v) {
		Intent smsTip = new Intent();
		smsTip.setClass(itemView.context, ActivitySmsActivity.class);
		smsTip.putExtra("activityTitleName", "春节短信专题");
		itemView.context.startActivity(smsTip);
	}
}
