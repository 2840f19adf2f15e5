/*
 * Sends an ads request for an AdsView with no progress dialog or toast. The reply is parsed as
 * ResAdsListBean and handed to the view, which acts as the result callback.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.ads.ReqNfAdsBean;
import com.renverix.commhelper.bean.ads.ResAdsListBean;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.custom.AdsView;

public class AdsLoader {
	@SuppressWarnings("unused")
	private static final String TAG = AdsLoader.class.getSimpleName();
	
	public static void requestAds(AdsView adsView){
		//发送到web端
		BusinessHttp bHttp = new BusinessHttp(adsView.getContext());

		BusinessRequest bRequest = new BusinessRequest();
		bRequest.isShowProDialog = false;
		bRequest.isShowToast = false;
		bRequest.classResult = ResAdsListBean.class;
		ReqNfAdsBean reqNfAdsBean = new ReqNfAdsBean();
		reqNfAdsBean.act = 21;
		try {
			// The view's style becomes the operate parameter as a string. Any exception here is
			// swallowed, so the request is still sent, just without operate set.
			reqNfAdsBean.prmIn.operate = String.valueOf(adsView.style);
		} catch (Exception e) {
		}
		bRequest.paramsObject = reqNfAdsBean;
		bHttp.setResultCallback(adsView);
		bHttp.startRequest(bRequest);
	}

}
