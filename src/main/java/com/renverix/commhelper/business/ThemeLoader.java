package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.theme.req.ThemeReq;
import com.renverix.commhelper.bean.theme.res.ThemeRes;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.mytheme.ThemeActivity;

/**
 * Requests the online theme list (act 87); the result goes to the theme screen.
 */
public final class ThemeLoader {
	private final BusinessHttp http;
	private final ThemeActivity activity;

	public ThemeLoader(ThemeActivity activity) {
		this.activity = activity;
		this.http = new BusinessHttp(activity);
	}

	public final void requestTheme() {
		BusinessRequest request = new BusinessRequest();
		request.jiaMi = true;
		request.isShowProDialog = false;
		request.paramsObject = new ThemeReq();
		request.classResult = ThemeRes.class;
		http.setResultCallback(activity);
		http.startRequest(request);
	}
}
