/*
 * Shows an ad page in a WebView. onCreate reads the URL from the "adsurl" intent extra, configures
 * the view and loads it, while AdsWebViewClient shows and hides the shared loadingDialog around
 * each page and records the previous URL in lastUrl. The back key steps back through the WebView's
 * history before falling through to normal back handling.
 */
package com.renverix.commhelper.view.activity.ads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.LoadingDialog;

public class AdsActivity extends BaseActivity {
	WebView webView;
	String lastUrl;

	private String adsUrl;
	LoadingDialog loadingDialog;

	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		adsUrl = intent.getStringExtra("adsurl");
		setContentView(R.layout.statement_activity);
		// The dialog is created before the empty-URL check, so onDestroy can always dismiss it
		// even when no page was loaded.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(R.string.pro_LoadingWeb);
		// With no URL, the activity stays on the bare layout and webView remains null, which is
		// why onKeyDown checks for null.
		if (TextUtils.isEmpty(adsUrl)) {
			return;
		}

		ActivityTitle activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);
		activityTitle.setTitleRes(R.string.activityTitle_Doing);

		webView = (WebView) findViewById(R.id.webStatement);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NORMAL);
		webView.getSettings().setAllowFileAccess(true); // 设置可以访问文件
		// These two setters exist from API 16. They keep pages loaded from file URLs from reading
		// other files or other origins, while general file access stays on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			webView.getSettings().setAllowFileAccessFromFileURLs(false);
			webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		}

		webView.setWebViewClient(new AdsWebViewClient(this));

		LogUtils.d(TAG, "广告的URL=====================" + adsUrl);
		webView.loadUrl(adsUrl);
	}

	static final String TAG = AdsActivity.class.getSimpleName();

	public boolean onKeyDown(int keyCoder, KeyEvent kevent) {

		boolean flag = false;
		// webView is only created when an ad URL was supplied
		if (webView != null && webView.canGoBack() && keyCoder == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCoder, kevent);
		}
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadingDialog.dismiss();
	}
}
