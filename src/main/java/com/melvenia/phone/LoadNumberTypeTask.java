/*
 * Worker task that fills presenter.numberInfo for the number and posts 4101 so the handler shows
 * it.
 */
package com.melvenia.phone;

import com.melvenia.control.util.mobile.CallNumberHandleUtils;

final class LoadNumberTypeTask implements Runnable {
	final CallCaiXiangPresenter presenter;

	LoadNumberTypeTask(CallCaiXiangPresenter p) {
		presenter = p;
	}

	@Override
	public void run() {
		// A number under 7 characters, e.g. "12345", goes to getKeFu; longer ones go to
		// getNumberType.
		if (this.presenter.phoneNumber.length() < 7) {
			this.presenter.numberInfo = CallNumberHandleUtils.getKeFu(
					this.presenter.context, this.presenter.phoneNumber);
		} else {
			this.presenter.numberInfo = CallNumberHandleUtils.getNumberType(
					this.presenter.context, this.presenter.phoneNumber);
		}
		this.presenter.handler.sendEmptyMessage(4101);
	}
}
