/*
 * Handles a tap in the call list popup: passes the tapped position to
 * MyCenterActivity.callManager, then dismisses callListPopup so it closes after every selection.
 */
package com.renverix.commhelper.view.activity.center;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
	final MyCenterActivity activity;

	PopupItemClickListener(MyCenterActivity myCenterActivity) {
		this.activity = myCenterActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		MyCenterActivity.callManager(this.activity, position);
		//使用完弹框之后默认隐藏
		this.activity.callListPopup.dismiss();
	}
}
