/*
 * Builds and sends an encrypted ads request through this requester's BusinessHttp, handing the
 * ResNfAdsBean result to the caller's callback. One request object is reused, with per-call fields
 * refreshed each time.
 */
package com.renverix.commhelper.business;

import android.content.Context;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ads.ResNfAdsBean;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.placardbussiness.protocol.HistoryParams;
import com.renverix.commhelper.placardbussiness.protocol.HistoryPlacardRequest;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

public final class AdsRequester {
	private BusinessRequest adsRequest;

	// 请求类
	public BusinessHttp http;

	public AdsRequester(Context context) {
		http = new BusinessHttp(context);
	}

	public void requestAds(boolean showDialog, BusinessHttp.ResultCallback drawableCallback) {
		// 初始化请求参数
		if (adsRequest == null) {
			adsRequest = new BusinessRequest();
			adsRequest.jiaMi = true;
			adsRequest.proDialogMsgId = R.string.msg_getting_GroupHisPlacard;
		}
		adsRequest.isShowProDialog = showDialog;
		adsRequest.isShowToast = false;
		// 组织并设置请求参数
		HistoryPlacardRequest req = new HistoryPlacardRequest();
		req.code = 154;
		req.params.groupId = PhoneInfoUtils.getLoginPhoneNum();
		req.params.deviceId = PhoneInfoUtils.getImei();
		// The request type mirrors the code just set on the payload.
		adsRequest.reqTypeInt = req.code;
		HistoryParams params = req.params;
		// Empty string when no "lastADtime" preference has been stored.
		params.endTime = PreferenceHelper.getInstance()
				.getStringWithDefault("lastADtime", "");
		adsRequest.paramsObject = req;
		adsRequest.classResult = ResNfAdsBean.class;
		// 发送请求
		http.setResultCallback(drawableCallback);
		http.startRequest(adsRequest);
	}

}
