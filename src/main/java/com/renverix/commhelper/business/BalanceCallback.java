/*
 * Handles the balance query reply for HomeDataPresenter. It parses the JSON reply, copies the
 * balances into the presenter's shared userData, reports step 1 to the presenter's listener and
 * counts one finished refresh task.
 */
package com.renverix.commhelper.business;

import com.b.a.telecom.ResultListener;
import com.renverix.commhelper.bean.bil.UserBalanceRes;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class BalanceCallback implements ResultListener {

	final HomeDataPresenter presenter;

	BalanceCallback(HomeDataPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onResult(String data) {
		try {
			if (data != null && data.length() > 0) {
				UserBalanceRes res = com.alibaba.fastjson.JSON
						.parseObject(data, UserBalanceRes.class);
				// A null code throws, and the catch block still counts the task. An empty reply
				// skips parsing but still reports step 1 and counts the task.
				if (res.res != null && res.res.code.equals("0")) {
					if (res.res.data != null){
						presenter.userData.setCurrentBill(res.res.data.total_balance);
						presenter.userData.setCurrentCommonBill(res.res.data.common_balance);
						presenter.userData.setCurrentUserOwn(res.res.data.user_owing);
					}
				}
			}
			presenter.listener.onStep(1);
		} catch (Exception e) {
			e.printStackTrace();
			presenter.onTaskDone();
			return;
		}
		presenter.onTaskDone();
	}

	@Override
	public final void onErrorCode(int errorCode) {
		// Only shows a toast: no step is reported and no task is counted here.
		ToastUtil2.showShort("网络有点不给力哦~");
	}

}
