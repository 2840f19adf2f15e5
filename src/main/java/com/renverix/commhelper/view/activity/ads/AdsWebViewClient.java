/*
 * Drives page loading for AdsActivity. Link clicks stay inside the same WebView, the activity's
 * loadingDialog is shown when a page starts and cancelled when it finishes, and every other
 * callback defers to WebViewClient's default and only adds logging. It reads and writes the
 * activity's package-private fields directly, so it relies on onCreate having assigned webView and
 * loadingDialog before setting it as the client.
 */
package com.renverix.commhelper.view.activity.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renverix.commhelper.util.LogUtils;

final class AdsWebViewClient extends WebViewClient {
	final AdsActivity activity;

	AdsWebViewClient(AdsActivity adsActivity) {
		this.activity = adsActivity;
	}


	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Saves the URL shown before the navigation, since activity.webView still holds the old
		// page at this point.
		activity.lastUrl = activity.webView.getUrl();  
        
        LogUtils.d(AdsActivity.TAG, "WebView广告的setWebViewClient=====hyperlinkUrlOld============" + activity.lastUrl);
        
        LogUtils.d(AdsActivity.TAG, "WebView广告的setWebViewClient=====hyperlinkUrl===============" + url);
        
        // Loading the URL here and returning true keeps the navigation in this WebView instead of
        // handing it to another app.
        view.loadUrl(url);//在加载url
        
        LogUtils.d(AdsActivity.TAG, "WebView=shouldOverrideUrlLoading()======");
        
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Cancelling on finish pairs with onPageStarted. Redirects may start several pages, and
		// the isShowing check there avoids showing the dialog twice.
		activity.loadingDialog.cancel();
		super.onPageFinished(view, url);
		LogUtils.d(AdsActivity.TAG, "WebView=onPageFinished()======");
	}

	@Override
	public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		// The default implementation cancels the authentication request, so pages that need HTTP
		// auth are not shown.
		super.onReceivedHttpAuthRequest(view, handler, host, realm);
		LogUtils.d(AdsActivity.TAG, "WebView=onReceivedHttpAuthRequest()======");
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// The default WebViewClient behaviour cancels the request on an SSL error; this override
		// adds only logging.
		super.onReceivedSslError(view, handler, error);
		LogUtils.e(AdsActivity.TAG, "WebView=onReceivedSslError()======");
	}

	@Override
	public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
		super.onReceivedLoginRequest(view, realm, account, args);
		LogUtils.d(AdsActivity.TAG, "WebView=onReceivedLoginRequest()======");
	}

	@Override
	public final void onScaleChanged(WebView view, float oldScale, float newScale) {
		super.onScaleChanged(view, oldScale, newScale);
		LogUtils.d(AdsActivity.TAG, "WebView=onScaleChanged()======");
	}

	@Override
	public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		super.onUnhandledKeyEvent(view, event);
		LogUtils.d(AdsActivity.TAG, "WebView=onUnhandledKeyEvent()======");
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		LogUtils.e(AdsActivity.TAG, "WebView=onReceivedError()======");
	}

	@Override
	public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
		super.onFormResubmission(view, dontResend, resend);
		LogUtils.d(AdsActivity.TAG, "WebView=onFormResubmission()======");
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		LogUtils.d(AdsActivity.TAG, "WebView=onLoadResource()======" + url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		LogUtils.d(AdsActivity.TAG, "WebView=onPageStarted()======" + activity.loadingDialog.isShowing());
		if (!activity.loadingDialog.isShowing()){
			activity.loadingDialog.show();
		}
	}

}
