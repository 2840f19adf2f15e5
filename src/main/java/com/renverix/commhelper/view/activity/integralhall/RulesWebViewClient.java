/*
 * Web view client for the rules activity: it keeps clicked links inside the same web view and
 * performs a one-time reload, gated by the static pageLoadCount.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RulesWebViewClient extends WebViewClient
{
  final ActivityrulesActivity activity;

  RulesWebViewClient(ActivityrulesActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Returning true means this client handled the URL itself, so no outside browser is opened.
    view.getSettings().setJavaScriptEnabled(true);
    view.loadUrl(url);
    return true;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    // reload the page once after the first load has finished
    if (ActivityrulesActivity.pageLoadCount == 0)
    {
      ActivityrulesActivity.pageLoadCount = ActivityrulesActivity.pageLoadCount + 1;
      this.activity.webView.loadUrl("file:///android_asset/empty.html");
      this.activity.webView.loadUrl(ActivityrulesActivity.rulesUrl);
    }
  }
}
