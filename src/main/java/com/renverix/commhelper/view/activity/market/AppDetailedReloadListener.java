/*
 * When the SmsLoadCallback reports that its init has finished, asks the AppDetailedActivity page
 * to run its pageReload function. The call is skipped while the activity has no WebView; the
 * status code is ignored.
 */
package com.renverix.commhelper.view.activity.market;

import com.renverix.commhelper.components.SmsLoadCallback;

final class AppDetailedReloadListener implements SmsLoadCallback {
	final AppDetailedActivity activity;

	AppDetailedReloadListener(AppDetailedActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInitFinished(int i) {
		if (activity.webView != null) {
			activity.webView.loadUrl("javascript:pageReload()");
		}
	}
}
