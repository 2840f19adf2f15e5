/*
 * Shows the web view and hides the loading overlay once the page reports full progress.
 */
package com.melvenia.phone.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WapChromeClient extends WebChromeClient {

	final CaiYinWapActivity activity;
	
	WapChromeClient(CaiYinWapActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onProgressChanged(WebView view, int newProgress)
	{
		super.onProgressChanged(view, newProgress);
		// Only the value 100 acts here; earlier values leave the overlay showing. A repeated 100
		// just repeats the same two calls.
		if(newProgress == 100)
		{
			activity.webView.setVisibility(View.VISIBLE);
			activity.loadingView.hide();
		}
	}
	
	
}
