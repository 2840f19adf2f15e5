/*
 * Handles the reply to an open-number request. A successful reply returns the chosen number to the
 * calling activity under the "num" extra with RESULT_OK, then finishes. Failures show a toast
 * chosen from resp_code and resp_desc.
 */
package com.renverix.commhelper.view.activity.multinumber;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.ResMultiNumOpenMultiNum;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.json.util.JsonHelper;
import com.b.a.telecom.ResultListener;

final class OpenNumberCallback implements ResultListener{
	final MultiNumberPassOpenChooseNum activity;
	OpenNumberCallback(MultiNumberPassOpenChooseNum activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorCode(int errorCode) {
		activity.numberRequester.loadingDialog.cancel();
		ToastUtil2.showLong(R.string.toast_req_exception);
	}
	@Override
	public void onResult(String result) {
		LogUtils.d("result", "开通多号通的副号===="+result);
		activity.numberRequester.loadingDialog.cancel();
		if (!TextUtils.isEmpty(result)) {
			ResMultiNumOpenMultiNum resMultiNumOpenMultiNum = JsonHelper.fromJson(result, ResMultiNumOpenMultiNum.class);
			if (resMultiNumOpenMultiNum == null || resMultiNumOpenMultiNum.res == null) {
				ToastUtil2.showShort("业务受理失败！");
				return;
			}
			LogUtils.d("result", "开通resMultiNumOpenMultiNum.res.isSuccess===="+resMultiNumOpenMultiNum.res.isSuccess);
			if (resMultiNumOpenMultiNum.res.isSuccess) {
				ToastUtil2.showShort(R.string.multiNumToast_openSuccess);
				Intent it = activity.getIntent();
				it.putExtra("num", activity.selectedNumber);
				activity.setResult(Activity.RESULT_OK, it);
				activity.finish();
			}else{
				// A resp_code of "1" gets a fixed real-name verification message; other failures
				// fall back to the server description or to a generic failure text.
				if(resMultiNumOpenMultiNum.res.resp_code!=null && resMultiNumOpenMultiNum.res.resp_code.equals("1")){
					ToastUtil2.showShort("你的身份非实名认证，请到营业厅进行实名认证！");
				}else{
					if (TextUtils.isEmpty(resMultiNumOpenMultiNum.res.resp_desc)) {
						ToastUtil2.showShort("业务受理失败！");
					}else{
						try {
							String desc = resMultiNumOpenMultiNum.res.resp_desc;
							// Shows the text between the first ":" and "(bssplog", so "E1:No
							// balance(bssplog9)" yields "No balance". Without ":" the cut starts
							// at 0. Without "(bssplog" the end index is -1, substring throws, and
							// the catch shows the generic failure text.
							ToastUtil2.showLong(desc.substring(desc.indexOf(":")+1, desc.indexOf("(bssplog")));
						} catch (Exception e) {
							ToastUtil2.showShort("业务受理失败！");
						}
						
					}
				}
			} 
		}
	}
}
