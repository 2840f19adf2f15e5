/*
 * Handles web view load failures by hiding the loading overlay and showing a toast. Page-start
 * events only pass through to the default behaviour.
 */
package com.melvenia.phone.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvenia.control.util.ToastUtil;

final class WapViewClient extends WebViewClient {

	final CaiYinWapActivity activity;
	
	WapViewClient(CaiYinWapActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Without this the overlay would stay up, because otherwise only WapChromeClient hides it,
		// and only at progress 100.
		activity.loadingView.hide();
		ToastUtil.showToast(activity, "加载wap Url地址失败");
	}
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		
	}

	
}
