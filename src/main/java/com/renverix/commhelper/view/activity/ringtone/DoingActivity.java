/*
 * Shows one web page in the statement layout under a fixed title. onCreate does all the work: it
 * sets the layout, titles the screen, turns JavaScript on, uses a single-column layout, turns zoom
 * off, then loads the address built by ServerConfig2.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.constant.ServerConfig2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;

public class DoingActivity  extends BaseActivity{

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statement_activity);
		
		((ActivityTitle) findViewById(R.id.activityTitle)).setTitleRes(R.string.activityTitle_Doing);
		WebView webview = (WebView) findViewById(R.id.webStatement);
		
		WebSettings ws = webview.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		ws.setSupportZoom(false);
		ws.setAllowFileAccess(true);
		// The settings are applied before loadUrl, so the first page load already uses them.
		webview.loadUrl(ServerConfig2.address("http://fj.12530.com/wap/hd"));
	}

}
