/*
 * Web view callbacks for the banner page. Only page-finish does work, and only while the
 * activity's firstLoad flag is set: it creates the shared IntegralHallApi if needed, requests win
 * history and home info, then calls markLoaded.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renverix.commhelper.view.activity.integralhall.request.IntegralHallApi;

final class BannerWebViewClient extends WebViewClient
{
  final BannerWebAcitivity activity;

  BannerWebViewClient(BannerWebAcitivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    if (this.activity.firstLoad)
    {
      if (this.activity.prizeOrderManager == null)
    	  this.activity.prizeOrderManager = new IntegralHallApi(this.activity);
      this.activity.prizeOrderManager.requestWinHistory("1");
      this.activity.prizeOrderManager.requestHomeInfo(true);
      // This comes after both requests are issued; later page finishes skip the block only if
      // markLoaded clears firstLoad.
      this.activity.markLoaded();
    }
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    super.onReceivedError(view, errorCode, description, failingUrl);
  }
}
