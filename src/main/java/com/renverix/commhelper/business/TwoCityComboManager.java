package com.renverix.commhelper.business;

import java.util.HashMap;

import android.content.Context;

import com.b.a.telecom.BossApi;
import com.b.a.telecom.ResultListener;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.twocity.ReqOrderTwoCityCombo;
import com.renverix.commhelper.bean.twocity.ResOrderTwoCityCombo;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.custom.LoadingDialog;

/**
 * 两城一家：查询套餐类型与已开通城市（运营商 SDK），订购（act 60，结果交给 context 的 ResultCallback）。
 */
public final class TwoCityComboManager {
	private final Context context;
	private final HashMap<Integer, LoadingDialog> progress = new HashMap<Integer, LoadingDialog>();

	public TwoCityComboManager(Context context) {
		this.context = context;
	}

	public void queryUserCombo(ResultListener listener) {
		showProgress(R.string.proDialog_QueryUserCombo);
		new BossApi(context).queryProductStatus(PhoneInfoUtils.getLoginPhoneNum(), listener);
	}

	public void queryTwoCityList(ResultListener listener) {
		showProgress(R.string.proDialog_QueryTwoCityList);
		new BossApi(context).queryOrderBusiness(PhoneInfoUtils.getLoginPhoneNum(), listener);
	}

	public void orderTwoCityCombo(int productId, int accNbr, long orderId, int actionType, long comboProductId) {
		ReqOrderTwoCityCombo req = new ReqOrderTwoCityCombo();
		req.prmIn.para_id = productId;
		req.prmIn.para_value = accNbr;
		req.prmIn.subscription_id = orderId;
		req.prmIn.object_info.obj_id = PhoneInfoUtils.getLoginPhoneNum();
		req.prmIn.object_info.home_city = accNbr;
		req.prmIn.user_product_list.user_product.product_id = comboProductId;
		req.prmIn.user_product_list.user_product.opr_code = actionType;
		BusinessRequest request = new BusinessRequest();
		request.paramsObject = req;
		request.classResult = ResOrderTwoCityCombo.class;
		BusinessHttp http = new BusinessHttp(context);
		http.setResultCallback((BusinessHttp.ResultCallback) context);
		http.startRequest(request);
	}

	public void dismissProgress(int messageId) {
		LoadingDialog dialog = progress.remove(messageId);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void showProgress(int messageId) {
		// A query asked again before its answer replaces its dialog, which no answer would close.
		dismissProgress(messageId);
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(messageId);
		progress.put(messageId, dialog);
		dialog.show();
	}
}
