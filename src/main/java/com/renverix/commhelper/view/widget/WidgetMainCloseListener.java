/*
 * Click handler for a close button: any click finishes the WidgetMainActivity it was given.
 */
package com.renverix.commhelper.view.widget;

import android.view.View;

/**
 * 点击关闭按钮监听
 * @className: WidgetMainCloseListener
 * 
 */
final class WidgetMainCloseListener implements View.OnClickListener {
	final WidgetMainActivity activity;
	WidgetMainCloseListener(WidgetMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
