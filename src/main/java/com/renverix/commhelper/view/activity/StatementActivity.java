/*
 * Reuses the statement layout to show the disclaimer: the title comes from one string resource and
 * the body is HTML from another, rendered in the WebView.
 */
package com.renverix.commhelper.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.ActivityTitle;

/**
 * 免责声明
 */
public class StatementActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statement_activity);
		ActivityTitle title = (ActivityTitle) findViewById(R.id.activityTitle);
		title.setTitleRes(R.string.statement_title);
		WebView webView = (WebView) findViewById(R.id.webStatement);
		// With a null base URL the page loads as about:blank.
		webView.loadDataWithBaseURL(null, getString(R.string.statement_content), "text/html", "utf-8", null);
	}
}
