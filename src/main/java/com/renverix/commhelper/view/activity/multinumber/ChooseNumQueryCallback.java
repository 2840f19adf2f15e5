/*
 * Receives the list of candidate secondary numbers and rebuilds the activity's adapter from it. On
 * success it replaces activity.numbers with the server's sub_msisdn list, preselects the first
 * msisdn and sets a new NumberChooseAdapter whose row 0 starts checked. On error it shows an empty
 * adapter and a toast.
 */
package com.renverix.commhelper.view.activity.multinumber;

import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.ResMultiNumChooseNum;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.activity.multinumber.adapter.NumberChooseAdapter;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.json.util.JsonHelper;
import com.b.a.telecom.ResultListener;

final class ChooseNumQueryCallback implements ResultListener {
	final MultiNumberPassOpenChooseNum activity;
	ChooseNumQueryCallback(MultiNumberPassOpenChooseNum activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorCode(int errorCode) {
		activity.numberRequester.loadingDialog.cancel();
		// The list is emptied first, so the rebuilt adapter has no rows.
		activity.numbers.clear();
		if(activity.numbers.size() > 0)
			activity.selectedNumber=activity.numbers.get(0).msisdn;
		activity.adapter =  new NumberChooseAdapter(activity.numbers, activity);
		activity.numberList.setAdapter(activity.adapter);
		ToastUtil2.showLong(R.string.toast_req_exception);
	}

	@Override
	public void onResult(String result) {
		activity.numberRequester.loadingDialog.cancel();
		if (!TextUtils.isEmpty(result)) {
			LogUtils.d("result", "获取多号通号码列表===="+result);
			ResMultiNumChooseNum response = JsonHelper.fromJson(result, ResMultiNumChooseNum.class);
			// A null part of the reply or an empty sub_msisdn list leaves the current list,
			// adapter and selection as they were, and shows no toast.
			if (response != null && response.res != null && response.res.data != null 
					&& !ListUtils.isEmpty(response.res.data.sub_msisdn)) {
				activity.numbers.clear();
				// The activity now holds the reply's own list object, which the new adapter also
				// reads.
				activity.numbers = response.res.data.sub_msisdn;
				if(activity.numbers.size() > 0)
					activity.selectedNumber=activity.numbers.get(0).msisdn;
				activity.adapter =  new NumberChooseAdapter(activity.numbers,activity);
				activity.numberList.setAdapter(activity.adapter);
			}
		}
	}
}
