/*
 * Closes an ActionPopupMenu when Back or Menu is pressed while it is showing.
 */
package com.renverix.commhelper.view.custom;

import android.view.KeyEvent;
import android.view.View;

/**
 * 退出监听器
 */
final class DismissKeyListener implements View.OnKeyListener {
	final ActionPopupMenu dialog;
	
	DismissKeyListener(final ActionPopupMenu dialog){
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
		// 返回键或菜单键按下（非抬起、非重复）时关闭
		if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)
				&& (event.getAction() != KeyEvent.ACTION_UP)
				&& (event.getRepeatCount() == 0) && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
		// Returns true for every key event, so every key that reaches this view is consumed,
		// including key-up events and keys other than Back and Menu.
		return true;
	}

}
