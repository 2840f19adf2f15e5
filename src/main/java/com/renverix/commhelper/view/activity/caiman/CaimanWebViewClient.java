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
	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		LogUtils.d("test", "WebView广告的setWebViewClient===========" + paramString);
		if (paramString.startsWith("sjdm://")) {
			Intent localIntent1 = new Intent();
			localIntent1.setComponent(new ComponentName("com.erdo.android.Cartoon_Contact", "com.erdo.android.Cartoon_Contact.ActivityContact"));
			Intent localIntent2 = null;
			try {
				localIntent2 = Intent.parseUri(paramString, 0);
			}catch (URISyntaxException localURISyntaxException) {
				localURISyntaxException.printStackTrace();
				// 解析失败时使用指向漫画应用的默认 Intent
				localIntent2 = localIntent1;
			}
			restrictIntent(localIntent2, localIntent1.getComponent().getPackageName());
			localIntent2.putExtra("channelId", "YOUR_CHANNEL_ID");
			try {
				this.activity.startActivityForResult(localIntent2, 0);
			} catch (ActivityNotFoundException localActivityNotFoundException) {
				localActivityNotFoundException.printStackTrace();
			}
		} 
		else {
			paramWebView.loadUrl(paramString);
		}
		return true;
	}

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
