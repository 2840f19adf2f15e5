/*
 * Fills this activity with a WebView that has JavaScript turned on and loads a registration page
 * with fixed query parameters. Navigation inside the view is handed to a
 * ContactRegisterWebViewClient, which receives this activity.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;

public class ContactRegisterActivity extends BaseActivity {

	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_register_activity);
		webView =  (WebView) this.findViewById(R.id.contact_register_webView);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		String url = 
				"http://wap.cmpassport.com/r?optype=2&sourceid=6&"
		+ "backurl=wap.cytxl.com.cn/txl/showLoginAction.action&"
		+ "check=YOUR_CHECK_CODE";
		webView.loadUrl(url);
		webView.setWebViewClient(new ContactRegisterWebViewClient(this));
	}
}
