/*
 * Opens a web page for the logged-in phone number inside the statement layout. onCreate encrypts
 * the number with DesUtil and appends it to the base address as the phoneNumber value. It then
 * configures a zoomable WebView with JavaScript on, attaches MiGuOpenWebViewClient and loads the
 * page. The back key steps back through the WebView's history before leaving the screen, and
 * onDestroy dismisses the loading dialog.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.constant.ServerConfig2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.DesUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;

public class MiGuOpenWebActivity extends BaseActivity {
	private WebView webView;
	/**
	 * A base address that ends in the phoneNumber parameter; onCreate appends the number to it.
	 */
	private String url = ServerConfig2.address("http://fj.12530.com/phonespecial/jsp/index.jsp?phoneNumber=");
    com.renverix.commhelper.view.custom.LoadingDialog loadingDialog;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.statement_activity);
		
		String phoneNum = PhoneInfoUtils.getLoginPhoneNum();
		// If encryption throws, the exception is printed and the unencrypted number is appended
		// instead.
		try {
			DesUtil des = new DesUtil("DES_KEY_PLACEHOLDER");
			phoneNum = des.encrypt(phoneNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		url += phoneNum;
		
		loadingDialog = new com.renverix.commhelper.view.custom.LoadingDialog(this);
		loadingDialog.setMessage(R.string.pro_LoadingWeb);
		
		if (!TextUtils.isEmpty(url)) {
			((ActivityTitle) findViewById(R.id.activityTitle)).setTitleRes(R.string.activityTitle_miguopen);

			webView = (WebView) findViewById(R.id.webStatement);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			 
			WebSettings ws = webView.getSettings();
			ws.setJavaScriptEnabled(true);
			ws.setSupportZoom(true);
			ws.setBuiltInZoomControls(true);
			ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			ws.setAllowFileAccess(true);
		    
			// The client receives the activity itself, so it can reach this instance's fields such
			// as loadingDialog.
			webView.setWebViewClient(new MiGuOpenWebViewClient(this));
			webView.loadUrl(url);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView has history to return to; otherwise the key goes
		// to the default handling.
		if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
    }
}
