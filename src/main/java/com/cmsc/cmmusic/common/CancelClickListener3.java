/*
 * Cancel-button click handler that logs the click under its class name and then calls cancel on
 * the owning TransferView.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;
import android.view.View;

/**
 * 取消按钮监听
 */
final class CancelClickListener3 implements View.OnClickListener {
	
	final TransferView owner;

	CancelClickListener3(TransferView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Log.d(this.getClass().getSimpleName(), "cancel button clicked");
		owner.cancel();
	}
}
