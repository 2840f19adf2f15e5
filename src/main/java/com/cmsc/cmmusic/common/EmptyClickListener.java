/*
 * Click listener whose onClick does nothing; it stores the controller passed in but never reads
 * it.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

/**
 * 空监听实现
 * <p>
 * 点击事件不做处理
 */
final class EmptyClickListener implements View.OnClickListener {
	EmptyClickListener(VibrateRingOrderView2 controller) {
		this.controller = controller;
	}

	public final void onClick(View v) {
	}

	final VibrateRingOrderView2 controller;
}
