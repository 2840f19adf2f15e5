package com.renverix.commhelper.view.activity.caiman;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renverix.commhelper.util.LogUtils;

import java.net.URISyntaxException;

final class CaimanWebViewClient extends WebViewClient {
	final CaimanActivity activity;
	
	CaimanWebViewClient(CaimanActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		LogUtils.d("test", "WebView广告的setWebViewClient===========" + url);
		// Returning true for both branches stops the WebView from handling the URL on its own.
		if (url.startsWith("sjdm://")) {
			Intent cartoonIntent = new Intent();
			cartoonIntent.setComponent(new ComponentName("com.erdo.android.Cartoon_Contact", "com.erdo.android.Cartoon_Contact.ActivityContact"));
			Intent intent = null;
			try {
				intent = Intent.parseUri(url, 0);
			}catch (URISyntaxException e) {
				e.printStackTrace();
				// 解析失败时使用指向漫画应用的默认 Intent
				intent = cartoonIntent;
			}
			// Both the parsed Intent and the fallback are pinned to the package of cartoonIntent's
			// component.
			restrictIntent(intent, cartoonIntent.getComponent().getPackageName());
			intent.putExtra("channelId", "YOUR_CHANNEL_ID");
			try {
				this.activity.startActivityForResult(intent, 0);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} 
		else {
			view.loadUrl(url);
		}
		return true;
	}

	/**
	 * For example, a parsed Intent naming a component in another package loses that component but
	 * keeps its action and data. The package is then forced, the selector is cleared so it cannot
	 * redirect resolution, and the URI read/write grant flags are removed from the existing flags.
	 */
	private static void restrictIntent(Intent intent, String allowedPackage) {
		ComponentName component = intent.getComponent();
		if (component != null && !allowedPackage.equals(component.getPackageName())) {
			intent.setComponent(null);
		}
		intent.setPackage(allowedPackage);
		intent.setSelector(null);
		intent.setFlags(intent.getFlags()
				& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
	}
}
