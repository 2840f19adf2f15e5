/*
 * Worker task that picks what the overlay shows for the presenter's number, then always posts 4099
 * so the handler builds the content view.
 */
package com.melvenia.phone;

import com.melvenia.control.util.mobile.CallNumberHandleUtils;

final class NumberHandleTask implements Runnable {
	final CallCaiXiangPresenter presenter;

	NumberHandleTask(CallCaiXiangPresenter p) {
		presenter = p;
	}

	@Override
	public void run() {
		// Blank and "未知号码" numbers skip the lookup, and a failing normalize or select falls back
		// to biz.select() with no argument.
		if ((this.presenter.phoneNumber != null)
				&& (!this.presenter.phoneNumber.equals(""))
				&& (!this.presenter.phoneNumber.equals("未知号码"))) {
			try {
				this.presenter.phoneNumber = CallNumberHandleUtils
						.numberHandle(this.presenter.phoneNumber);
				this.presenter.showingObject = this.presenter.biz.select(
						CallNumberHandleUtils
								.numberJudge(this.presenter.phoneNumber));
			} catch (Exception e) {
				this.presenter.showingObject = this.presenter.biz.select();
			}
		}
		// A missing object or an empty URL also falls back to the no-argument select.
		if ((this.presenter.showingObject == null)
				|| ((this.presenter.showingObject != null)
						&& (this.presenter.showingObject.getUrl() == null) || (this.presenter.showingObject
							.getUrl().equals("")))) {
			this.presenter.showingObject = this.presenter.biz.select();
		}
		this.presenter.handler.sendEmptyMessage(4099);
	}
}
