/*
 * Keeps AppDetailedActivity's navigation inside its own WebView. After the first page finishes
 * loading, it loads an empty asset page and then LOTTO_URL.
 */
package com.renverix.commhelper.view.activity.market;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AppDetailedWebViewClient extends WebViewClient {
	final AppDetailedActivity activity;

	AppDetailedWebViewClient(AppDetailedActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		WebSettings settings = view.getSettings();
		settings.setJavaScriptEnabled(true);
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// reloadFlag is read through the class, so this runs once per process: the first finish
		// raises it from 0 to 1, and later finishes skip the block.
		if (AppDetailedActivity.reloadFlag == 0) {
			AppDetailedActivity.reloadFlag++;
			activity.webView.loadUrl("file:///android_asset/empty.html"); 
			activity.webView.loadUrl(AppDetailedActivity.LOTTO_URL);
		}
	}
}
