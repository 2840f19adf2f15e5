/*
 * Handles the server reply to a request that cancels a secondary number, which
 * CancelNumberDialogListener starts. Both paths first dismiss the requester's loading dialog. A
 * successful reply re-queries the number state and writes null under the selectedNumberCode
 * preference key. Any other non-empty reply shows a failure toast.
 */
package com.renverix.commhelper.view.activity.multinumber;

import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.ResMultiNumOpenMultiNum;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.json.util.JsonHelper;
import com.b.a.telecom.ResultListener;

final class CancelNumberCallback implements ResultListener {
	
	final CancelNumberDialogListener dialogListener;

	CancelNumberCallback(CancelNumberDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}
	public void onErrorCode(int errorCode) {
		this.dialogListener.pass.requester.loadingDialog.cancel();
		ToastUtil2.showLong(R.string.toast_req_exception);
	}
	public void onResult(String result) {
		LogUtils.d("result", "注销多号通的副号===="+result);
		dialogListener.pass.requester.loadingDialog.cancel();
		// An empty or null reply leaves the screen unchanged apart from the dismissed dialog, and
		// shows no toast.
		if (!TextUtils.isEmpty(result)) {
			ResMultiNumOpenMultiNum resMultiNumCancelMultiNum = JsonHelper.fromJson(result, ResMultiNumOpenMultiNum.class);
			// Success needs a parsed object, a non-null res and res.isSuccess true, so a reply
			// that does not parse into this bean ends in the failure toast.
			if (resMultiNumCancelMultiNum != null && resMultiNumCancelMultiNum.res != null && resMultiNumCancelMultiNum.res.isSuccess) {
				ToastUtil2.showShort(R.string.multiNumToast_cancelSuccess);
				dialogListener.pass.requester.queryMultiNumState();
				dialogListener.pass.prefs.putString(dialogListener.pass.selectedNumberCode, (String) null);
			}else{
				ToastUtil2.showLong(R.string.multiNumToast_cancelFail);
			} 
		}
	}
}
