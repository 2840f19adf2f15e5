/*
 * Keeps link navigation inside the same WebView by loading the URL itself and returning true, so
 * no other app is asked to open it.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RingtoneDongkuWebViewClient extends WebViewClient
{
    final RingtoneDongkuActivity activity;

    RingtoneDongkuWebViewClient(RingtoneDongkuActivity ringtoneDongkuActivity)
    {
        activity = ringtoneDongkuActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }
}
