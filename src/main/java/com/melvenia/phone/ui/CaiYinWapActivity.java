/*
 * Shows a web page in a full-window WebView after a sign-on step. onCreate sets up the view, its
 * two clients and a loading overlay, then starts SsoTokenTask on a new thread. That task later
 * loads the sign-on URL back on the UI thread. The overlay stays up until WapChromeClient sees
 * progress 100 or WapViewClient reports an error.
 */
package com.melvenia.phone.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melvenia.phone.ResourceLookup;
import com.melvenia.phone.view.CommonLoadingView;

public class CaiYinWapActivity extends Activity {

	/**
	 * Package-private so the tasks and clients in this package can reach the web view and the
	 * overlay directly.
	 */
	WebView webView;
	CommonLoadingView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceLookup.getResourceId(this, "layout", "cy_webview_url_layout"));
		webView = (WebView)findViewById(ResourceLookup.getResourceId(this, "id", "webview_wap_url"));
		webView.setBackgroundColor(Color.TRANSPARENT);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WapChromeClient(this));
		webView.setWebViewClient(new WapViewClient(this));
		loadingView = (CommonLoadingView)findViewById(ResourceLookup.getResourceId(this, "id", "loading_view"));
		loadingView.setMessage("正在努力加载中...");
		loadingView.show();
		new Thread(new SsoTokenTask(this)).start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing both stored and session cookies on exit drops the sign-on session. Acceptance
		// is then switched back on so later web views can still keep cookies. Any failure is only
		// printed.
		try {
			CookieManager cookie = CookieManager.getInstance();
			cookie.removeAllCookie();
			cookie.removeSessionCookie();
			cookie.setAcceptCookie(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
