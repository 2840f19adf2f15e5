/*
 * Transfer-button click handler that passes each click to the owning TransferView's submit.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

/**
 * 转账按钮监控
 */
final class TransferClickListener implements View.OnClickListener {
	
	final TransferView owner;

	TransferClickListener(TransferView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.submit();
	}

}
