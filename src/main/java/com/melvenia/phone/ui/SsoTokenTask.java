/*
 * Fetches a sign-on token away from the UI thread. It then hands the result to LoadSsoUrlTask
 * through runOnUiThread, because the web view may only be used from the UI thread.
 */
package com.melvenia.phone.ui;

import com.melvenia.control.bean.SSOToken;
import com.melvenia.control.biz.PbsBiz;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.UTCCode;

final class SsoTokenTask implements Runnable {
	
	final CaiYinWapActivity activity;

	SsoTokenTask(CaiYinWapActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		PbsBiz biz = new PbsBiz(activity);
		// These two log lines only record times; they do not affect the token request.
		PrintLog.i("serverTime", UTCCode.getCurrentUTC());
		PrintLog.i("currentTime", UTCCode.getDateTime());
		SSOToken ssoToken = biz.getSSOToken(500);
		activity.runOnUiThread(new LoadSsoUrlTask(this, ssoToken));
	}
}
