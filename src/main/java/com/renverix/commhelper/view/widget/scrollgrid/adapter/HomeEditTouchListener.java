/*
 * Touch handler that switches a HomeEditAdapter out of editing on ACTION_DOWN by writing the field
 * directly, so no rebind is triggered; returning false leaves the touch for other handlers.
 */
package com.renverix.commhelper.view.widget.scrollgrid.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * 主页编辑
 * @className: HomeEditTouchListener
 * 
 */
final class HomeEditTouchListener implements View.OnTouchListener {
	final HomeEditAdapter adapter;

	HomeEditTouchListener(HomeEditAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			adapter.editing = false;
			break;
		default:
			break;
		}
		return false;
	}

}
