/*
 * Receives the balance query result as JSON and parses it with fastjson into UserBalanceRes. It
 * stores three balances on the activity's userData and shows two of them. An error code shows a
 * network toast instead.
 */
package com.renverix.commhelper.view.activity.center;

import android.view.View;

import com.renverix.commhelper.bean.bil.UserBalanceRes;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class BalanceResultCallback implements com.b.a.telecom.ResultListener {
	final CenterFreshActivity activity;

	BalanceResultCallback(CenterFreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String jsonData) {
		try {
			// A null or empty response is ignored, and no view changes.
			if (jsonData != null && jsonData.length() > 0) {
				System.out.println(jsonData);
				UserBalanceRes res = com.alibaba.fastjson.JSON
						.parseObject(jsonData, UserBalanceRes.class);
				// Only code "0" with a data block updates anything. Any exception from parsing or
				// from a null field lands in the catch below and leaves the views as they were.
				if (res.res != null && res.res.code.equals("0")
						&& res.res.data != null) {
					activity.userData.setCurrentBill(res.res.data.total_balance);
					activity.userData.setCurrentCommonBill(res.res.data.common_balance);
					activity.userData.setCurrentUserOwn(res.res.data.user_owing);
					// The "元" suffix is removed only for display, and userData keeps the original
					// strings. For example, "12.50元" is shown as "12.50". user_owing is stored but
					// not shown here.
					activity.currentBillView.setText(activity.userData.getCurrentBill().replace("元",""));
					activity.commonBillView.setText(activity.userData.getCurrentCommonBill().replace("元",""));
					activity.currentBillView.setVisibility(View.VISIBLE);
					activity.commonBillView.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onErrorCode(int errorCode) {
		ToastUtil2.showShort("网络有点不给力哦~");
	}
}
