/*
 * Keeps page navigation inside the hosting WebView and ties the activity's loading dialog to page
 * loads. A page start shows the dialog, and a finished page cancels it. The client holds the
 * activity so it can reach its loadingDialog field, and every other override simply defers to the
 * WebViewClient defaults.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MiGuOpenWebViewClient extends WebViewClient {
  final MiGuOpenWebActivity openWebActivity;

  MiGuOpenWebViewClient(MiGuOpenWebActivity miGuOpenWebActivity) {
    openWebActivity = miGuOpenWebActivity;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Loading the URL into the same view and returning true keeps clicked links inside this
    // WebView rather than passing them to another app.
    view.loadUrl(url);
    return true;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    // Cancelling hides the dialog that onPageStarted showed, and it runs before the default
    // handling.
    openWebActivity.loadingDialog.cancel();
    super.onPageFinished(view, url);
  }

  @Override
  public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
      String host, String realm) {
    super.onReceivedHttpAuthRequest(view, handler, host, realm);
  }

  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    super.onReceivedSslError(view, handler, error);
  }

  @Override
  public final void onReceivedLoginRequest(WebView view, String realm, String account,
      String args) {
    super.onReceivedLoginRequest(view, realm, account, args);
  }

  @Override
  public final void onScaleChanged(WebView view, float oldScale, float newScale) {
    super.onScaleChanged(view, oldScale, newScale);
  }

  @Override
  public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
    super.onUnhandledKeyEvent(view, event);
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
  }

  @Override
  public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
    super.onFormResubmission(view, dontResend, resend);
  }

  @Override
  public final void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // The isShowing check stops show from being called again when redirects or frames start more
    // pages before one finishes.
    if (!openWebActivity.loadingDialog.isShowing()) {
      openWebActivity.loadingDialog.show();
    }
  }
}
