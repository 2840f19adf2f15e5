/*
 * Click handler for a cancel button: it logs the click, then asks the order view it holds to close
 * its dialog.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;
import android.view.View;

/**
 * 取消点击事件监听
 */
final class CancelClickListener4 implements View.OnClickListener {
	CancelClickListener4(BaseOrderView dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		Log.d(getClass().getSimpleName(), "cancel button clicked");
		this.dialog.closeDialog();
	}

	final BaseOrderView dialog;
}
