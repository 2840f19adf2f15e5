/*
 * Shows a web page in a WebView with JavaScript enabled and counts a visit on creation. Page,
 * download and chrome events are routed to client classes in this package. The login phone number
 * is encrypted and encoded into the package-visible field phoneEncoded.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.constant.ServerConfig2;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.ContactDESDefault;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.BaseActivity;

public class RingtoneDongkuActivity extends BaseActivity {
	WebView webView;
	String phoneEncoded;
	boolean firstLoad = true;
	private WebChromeClient chromeClient = new RingtoneDongkuWebChromeClient(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ringtone_dongku_activity);
		StatisiticUtil.functiontSatistics(this, "ringtone_dongku");
		phoneEncoded = PhoneInfoUtils.getLoginPhoneNum();
		// The phone number's bytes are DES-encrypted, Base64-encoded with the default flags,
		// turned into a hex string and trimmed; a null login number would throw here.
		phoneEncoded = ContactDESDefault.str2HexStr(
				Base64.encodeToString(
						ContactDESDefault.desENC(phoneEncoded.getBytes()), Base64.DEFAULT)
						.toString()).toString().trim();
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RingtoneDongkuWebViewClient(this));
		webView.setDownloadListener(new DongkuDownloadListener(this));
		webView.setWebChromeClient(chromeClient);
		// The address is passed through ServerConfig2.address before it is loaded.
		webView.loadUrl(ServerConfig2.address("http://m.diyring.cc/friend/YOUR_CHANNEL_ID"));
	}

	@Override
	protected void onDestroy() {
		// Teardown runs inside a try whose exceptions are ignored, so super.onDestroy is still
		// reached. Nulling webView makes any repeated call skip the block.
		try {
			if (webView != null) {
				webView.goBack();
				webView.clearHistory();
				webView.destroyDrawingCache();
				webView.destroy();
				webView = null;
			}
		} catch (Exception e) {

		}

		super.onDestroy();
	}
}
