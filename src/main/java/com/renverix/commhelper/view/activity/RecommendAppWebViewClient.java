/*
 * WebViewClient for RecommendAppActivity that keeps link navigation inside the same WebView. It
 * ties the activity's loading dialog to page loads: the dialog is shown when a page starts and
 * cancelled when it finishes. Every other callback passes straight to the WebViewClient default.
 */
package com.renverix.commhelper.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 加载事件
 */
final class RecommendAppWebViewClient extends WebViewClient
{
    RecommendAppWebViewClient(RecommendAppActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Loading the URL into this view and returning true keeps navigation here instead of handing
     * the URL to another app.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }

    public void onPageFinished(WebView webView, String url)
    {
        // This pairs with the show in onPageStarted, so the dialog spans one page load.
        activity.loadingDialog.cancel();
        super.onPageFinished(webView, url);
    }

    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler hanlder,
            String host, String realm)
    {
        super.onReceivedHttpAuthRequest(webView, hanlder, host, realm);
    }

    /**
     * Deferring to the default handler leaves SSL errors to WebView's default behaviour, which
     * cancels the load.
     */
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
    {
        super.onReceivedSslError(webView, handler, error);
    }

    public void onReceivedLoginRequest(WebView view, String realm, String account, String args)
    {
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    public void onScaleChanged(WebView view, float oldScale, float newScale)
    {
        super.onScaleChanged(view, oldScale, newScale);
    }

    public void onUnhandledKeyEvent(WebView view, KeyEvent event)
    {
        super.onUnhandledKeyEvent(view, event);
    }

    public void onReceivedError(WebView webView, int showType, String description, String failingUrl)
    {
        super.onReceivedError(webView, showType, description, failingUrl);
    }

    public void onFormResubmission(WebView webView, Message dontResend, Message resend)
    {
        super.onFormResubmission(webView, dontResend, resend);
    }

    public void onLoadResource(WebView webView, String url)
    {
        super.onLoadResource(webView, url);
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        super.onPageStarted(webView, url, favicon);
        // The isShowing check stops a second show when onPageStarted fires again, for example on a
        // redirect, before the dialog has been cancelled.
        if (!activity.loadingDialog.isShowing())
        {
            activity.loadingDialog.show();
        }
    }

    private final RecommendAppActivity activity;
}
