/*
 * Turns EditAppIconAdapter's edit flag off when a touch goes down and ignores other actions. The
 * change shows only when rows are next bound, since nothing here redraws.
 */
package com.renverix.commhelper.view.activity.center.adapter;

import android.view.MotionEvent;
import android.view.View;

final class EditTouchListener implements View.OnTouchListener {

	EditTouchListener(EditAppIconAdapter adapterContext) {
		adapter = adapterContext;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		
		//按下后变为不可编辑
		case MotionEvent.ACTION_DOWN:
			adapter.editable = false;
			break;
		}
		return false; 				//可触发onClick事件
	}

	private final EditAppIconAdapter adapter;

}
