/*
 * Opens a WebView page whose URL carries a key made by encrypting the login phone number joined to
 * the current time. Links the page opens go through CaimanWebViewClient and downloads go through
 * CaimanDownloadListener. When an activity started from the web client returns an Intent with a
 * non-empty "url" extra, that address is loaded into the same WebView.
 */
package com.renverix.commhelper.view.activity.caiman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.caiman.Cryptogram;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CaimanActivity extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caiman_activity);
		webView = (WebView) findViewById(R.id.webview);
		//支持JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new CaimanWebViewClient(this));
		webView.setDownloadListener(new CaimanDownloadListener(this));
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	    // The pattern yields a 14-digit timestamp; the same value goes both inside the encrypted
	    // text and into the plain timestamp parameter, so the two always match.
	    String currentDate = dateFormat.format(new Date());
		String phoneNum = PhoneInfoUtils.getLoginPhoneNum();
		StringBuilder sb = new StringBuilder();
		sb.append(phoneNum).append("-").append(currentDate);
		try 
	    {
			String encryptByKey = Cryptogram.encryptByKey(sb.toString(),
					"YOUR_CAIMAN_ENCRYPTION_KEY");
			// URL-encoding keeps reserved characters in the encrypted text from breaking the query
			// string.
			encryptByKey = URLEncoder.encode(encryptByKey, "utf-8");
			StringBuilder url = new StringBuilder();
		      
			url.append(ServerConfig2.address("http://wap.dm.10086.cn/caiman/kx/home-page?channelId="));
			url.append("YOUR_CHANNEL_ID").append("&");
			url.append("timestamp=").append(currentDate).append("&");
			url.append("key=").append(encryptByKey); 
			webView.loadUrl(url.toString());
	    	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
      LogUtils.d("test", "WebView广告的onActivityResult=requestCode==========" + requestCode);
      LogUtils.d("test", "WebView广告的onActivityResult=resultCode==========" + resultCode);
      // requestCode and resultCode are not checked; any returned Intent with a non-empty url
      // triggers a reload.
      if (data != null)
      {
        String url = data.getStringExtra("url");
        LogUtils.d("test", "WebView广告的onActivityResult===========" + url);
        if (!TextUtils.isEmpty(url))
        {
          this.webView.loadUrl(url);
        }
      }
      super.onActivityResult(requestCode, resultCode, data);
    }
}
