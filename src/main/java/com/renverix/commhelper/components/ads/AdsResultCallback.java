/*
 * Handles the marketing-ads request result: on success it starts a new thread running AdsSaveTask
 * with the result and listener, so saving happens off the callback thread; before the request and
 * on error it does nothing.
 */
package com.renverix.commhelper.components.ads;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

/**
 * <p>
 * Description: <br>
 * 空中营销请求返回结果处理<br>
 */
final class AdsResultCallback implements BusinessHttp.ResultCallback {
	private final SmsLoadCallback listener;

	AdsResultCallback(SmsLoadCallback listennerIn) {
		listener = listennerIn;
	}

	@Override
	public void onPreExecute(BusinessRequest request) {

	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		final Object adsData = result;
		Thread thread = new Thread(new AdsSaveTask(this,adsData,listener));
		thread.start();
	}

	@Override
	public void onError(BusinessRequest request, Object result) {

	}

}
