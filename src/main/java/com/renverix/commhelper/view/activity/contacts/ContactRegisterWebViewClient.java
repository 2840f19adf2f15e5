package com.renverix.commhelper.view.activity.contacts;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * @FileName: ContactRegisterWebViewClient.java
 */
final class ContactRegisterWebViewClient extends WebViewClient {

    final ContactRegisterActivity activity;

    ContactRegisterWebViewClient(ContactRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false keeps every link inside this WebView rather than handing it to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }

}
