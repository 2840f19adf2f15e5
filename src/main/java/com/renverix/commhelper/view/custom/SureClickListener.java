/*
 * If the title bar's context is an Activity, this click finishes it; with any other context it
 * does nothing.
 */
package com.renverix.commhelper.view.custom;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏返回按钮：关闭所在的页面
 */
final class SureClickListener implements View.OnClickListener {
	final ActivityTitle title;

	SureClickListener(ActivityTitle title) {
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		if (title.context instanceof Activity) {
			((Activity) title.context).finish();
		}
	}
}
