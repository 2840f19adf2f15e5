/*
 * Shows the page named by the appurl extra in a JavaScript-enabled WebView inside the shared
 * statement layout, titled by ads_title when given. RecommendAppWebViewClient receives this
 * activity, and the back key walks the page history first.
 */
package com.renverix.commhelper.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.LoadingDialog;

/**
 * 应用推荐（网页）
 */
public class RecommendAppActivity extends BaseActivity {
	LoadingDialog loadingDialog;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statement_activity);
		Intent intent = getIntent();
		String url = intent.getStringExtra("appurl");
		String title = intent.getStringExtra("ads_title");
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(R.string.pro_LoadingWeb);
		ActivityTitle activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);
		// An empty or missing title keeps the layout's own title.
		if (!TextUtils.isEmpty(title)) {
			activityTitle.setTitle(title);
		}
		webView = (WebView) findViewById(R.id.webStatement);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RecommendAppWebViewClient(this));
		// Without a URL the WebView stays blank.
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed here so that the dialog does not outlive the activity's window.
		loadingDialog.dismiss();
	}
}
