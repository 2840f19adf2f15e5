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
     * Loads every link in this WebView itself; returning true stops the WebView loading it again.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
