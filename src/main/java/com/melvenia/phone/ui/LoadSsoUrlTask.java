/*
 * Runs on the UI thread after SsoTokenTask posts it. It combines the fetched token with the stored
 * phone number into a sign-on URL and loads that URL into the activity's web view.
 */
package com.melvenia.phone.ui;

import com.melvenia.control.bean.SSOToken;
import com.melvenia.control.biz.CaiYinBaseSettingBiz;
import com.melvenia.control.biz.PbsBiz;

final class LoadSsoUrlTask implements Runnable {

	final SsoTokenTask tokenTask;
	private final SSOToken token;

	LoadSsoUrlTask(SsoTokenTask tokenTask, SSOToken token)
	{
		this.tokenTask = tokenTask;
		this.token = token;
	}

	@Override
	public final void run()
	{
		CaiYinBaseSettingBiz setBiz = new CaiYinBaseSettingBiz(tokenTask.activity);
		String phoneNum = setBiz.getPhone_num();
		// A null token makes this line throw NullPointerException on the UI thread.
		String url = PbsBiz.getSSOLoginUrl(this.token.token, "http://203.0.113.50:8090/cy", phoneNum);
		tokenTask.activity.webView.loadUrl(url);
	}
}
