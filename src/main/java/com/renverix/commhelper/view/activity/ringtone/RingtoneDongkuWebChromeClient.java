/*
 * Once the page reports 100 percent progress, calls the page's KY.ine.getPhone script with
 * phoneEncoded. This happens only on the first completed load and only when phoneEncoded is set.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class RingtoneDongkuWebChromeClient extends WebChromeClient
{
    final RingtoneDongkuActivity activity;

    RingtoneDongkuWebChromeClient(RingtoneDongkuActivity ringtoneDongkuActivity)
    {
        activity = ringtoneDongkuActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if (newProgress == 100)
        {
            if (activity.firstLoad && activity.phoneEncoded != null)
            {
                activity.webView.loadUrl("javascript:KY.ine.getPhone('123456','" + activity.phoneEncoded
                        + "')");
                // Clearing firstLoad stops later loads and repeated 100 reports from calling the
                // script again.
                activity.firstLoad = false;
            }
        }
    }
}
