/*
 * WebViewClient for the mailbox page. It keeps every link inside the same WebView, and once a page
 * finishes it logs only whether cookies exist for that URL.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MailboxWebViewClient extends WebViewClient {
	final MailboxActivity activity;

	MailboxWebViewClient(MailboxActivity sms) {
		this.activity = sms;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps navigation in this WebView instead of
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		CookieManager cookieManager = CookieManager.getInstance();
		String cookies = cookieManager.getCookie(url);
		// Only whether cookies exist is logged, never their values
		Log.e(new StringBuilder("webdebug").toString(), new StringBuilder(
				"Cookies = ").append(cookies != null ? "[hidden]" : "null").toString());
		super.onPageFinished(view, url);
	}
}
