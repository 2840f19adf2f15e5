/*
 * Shows the mailbox in a WebView with JavaScript enabled. The page is the MAIL_URL extra when
 * present, and otherwise a fixed address passed through ServerConfig2.address. The back key walks
 * back through the page history before it leaves the screen.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;

/**
 * 139邮箱
 */
public class MailboxActivity extends BaseActivity {
	public static final String MAIL_URL = "MAIL_URL";
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailbox_activity);
		ActivityTitle title = (ActivityTitle) findViewById(R.id.activityTitle);
		title.setBackClickListener(new MailboxBackListener(this));
		webView = (WebView) findViewById(R.id.mailbox_webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MailboxWebViewClient(this));
		Intent intent = getIntent();
		String url = intent.getStringExtra(MAIL_URL);
		// The default address is used only when the extra is missing entirely. An empty string is
		// still loaded as given.
		if (url == null) {
			url = ServerConfig2.address("http://y.10086.cn/");
		}
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leaves the screen only when the WebView has no earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
