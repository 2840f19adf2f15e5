/*
 * Keeps MarketActivity's navigation inside its WebView. On the first page finish it loads an empty
 * asset page and then LOTTO_URL.
 */
package com.renverix.commhelper.view.activity.market;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MarketWebViewClient extends WebViewClient {
	final MarketActivity activity;

	MarketWebViewClient(MarketActivity activity) {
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
		// reloadFlag is read through the class, so only the first finish in the process moves it
		// from 0 to 1 and reloads.
		if (MarketActivity.reloadFlag == 0) {
			MarketActivity.reloadFlag++;
			activity.webView.loadUrl("file:///android_asset/empty.html");
			activity.webView.loadUrl(MarketActivity.LOTTO_URL);
		}
	}
}
