/*
 * Plain WebChromeClient for AppDetailedActivity; it holds the activity but overrides no callbacks,
 * so default behavior applies.
 */
package com.renverix.commhelper.view.activity.market;

import android.webkit.WebChromeClient;

final class AppDetailedChromeClient extends WebChromeClient {
	final AppDetailedActivity activity;

	AppDetailedChromeClient(AppDetailedActivity activity) {
		this.activity = activity;
	}
}
