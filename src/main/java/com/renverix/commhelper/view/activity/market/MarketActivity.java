/*
 * Shows a web page in a WebView, with the screen orientation fixed, for users who are logged in
 * and whose phone number maps to a city code from 590 to 599; anyone else gets a toast and the
 * activity finishes. For eligible users, onCreate wires the back and retry buttons, WebView
 * settings, chrome and page clients and a JavaScript bridge, loads the page, and registers a
 * dispatcher with the shared market helper. Every page load goes through loadUrl. onDestroy
 * detaches the helper listener and destroys the WebView.
 */
package com.renverix.commhelper.view.activity.market;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.components.ActionDispatcher;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.analytics.MobclickAgent;

public class MarketActivity extends BaseActivity {

	protected static final String TAG = MarketActivity.class.getSimpleName();

	WebView webView; 
	private LinearLayout webViewLayout; 
	private RelativeLayout errorLayout;
	private Button restartButton;

	static String LOTTO_URL = ServerConfig2.address("http://203.0.113.10/IVBSYS/lotto/lotto.html");

	/**
	 * Static, so it is shared by every instance; when it is non-zero, loadContent loads a blank
	 * local page before the remote one.
	 */
	static int reloadFlag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_activity);

		// Orientation is fixed before any other setup, including for users who are about to be
		// turned away.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		String phone = PhoneInfoUtils.getLoginPhoneNum();
		// Both a failed login and an empty number stop here, so the views are never bound and stay
		// null.
		if(!PhoneInfoUtils.isLoginSuccess() ||TextUtils.isEmpty(phone)){
			ToastUtil2.showLong(R.string.lottorIsNotLogin);
			finish();
		}else{
			int telCity = PhoneInfoUtils.getTelCityCodeXml(phone);
			// The bounds are inclusive: 590 and 599 pass, while 600 does not.
			if(telCity >= 590 && telCity <= 599){
				webViewLayout = (LinearLayout)findViewById(R.id.mailbox_webView_layout);
				errorLayout = (RelativeLayout)findViewById(R.id.mailbox_error_layout);
				ActivityTitle title = (ActivityTitle)findViewById(R.id.mailbox_title);
				title.getBackButton().setOnClickListener(new MarketFinishListener(MarketActivity.this));
				restartButton = (Button)findViewById(R.id.mailbox_restart);
				restartButton.setOnClickListener(this);
				webView = (WebView)findViewById(R.id.mailbox_webView);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				webView.getSettings().setAppCacheEnabled(false);
				webView.getSettings().setLoadsImagesAutomatically(true);
				webView.setWebChromeClient(new MarketChromeClient(this));
				// Exposes a WebLottorInterface object to page scripts under the name lottorView.
				webView.addJavascriptInterface(new WebLottorInterface(this), "lottorView");
				webView.setWebViewClient(new MarketWebViewClient(MarketActivity.this));
				loadContent();
				MobclickAgent.updateOnlineConfig(this); //在线参数   
				shareHelper = MarketActivityHelper.getInstance();
				// Set on the singleton helper here and cleared in onDestroy, so the helper is not
				// left pointing at a destroyed activity.
				shareHelper.setListener(shareListener);
			}else{
				ToastUtil2.showLong(R.string.lottorIsNotFj);
				finish();
			}
		}


	}

	/**
	 * Package-visible so other classes in this package can load pages; calls do nothing when
	 * webView was never assigned.
	 */
	final void loadUrl(String url) {
		if(webView != null){
			webView.loadUrl(url);
		}
	}

	private void loadContent(){
		if(!CommonUtil.isNetworkAvailable(this)){
			webViewLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			ToastUtil2.showShort(R.string.no_net);
		}else{
			webViewLayout.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			// With the flag at 1 this issues two loads, the blank page first and then the remote
			// page; with the flag at 0 it issues only the remote load.
			if(reloadFlag != 0){
				loadUrl("file:///android_asset/empty.html");
			}
			loadUrl(LOTTO_URL);

		}
	}
	@Override
	protected void onDestroy() {
		if(shareHelper != null){
			shareHelper.setListener(null);
		}
		// webView is null when onCreate finished early, hence the check.
		if(webView != null){
			webView.destroy();
			webView.destroyDrawingCache();
		}
		super.onDestroy();
	}

	private MarketActivityHelper shareHelper;

	public void onClickTitleRight(View v){
		MarketActivityHelper helper = MarketActivityHelper.getInstance();
		helper.onClickShare(this, new MarketReloadListener(MarketActivity.this));
	}


	@Override
	public void onClick(View v) {
		// Only the retry button is handled; it reruns loadContent, which checks the network again.
		switch (v.getId()){

		case R.id.mailbox_restart://刷新
			loadContent();
			break;
		}
	}


	/**
	 * As a field initializer this exists before onCreate registers it with the helper.
	 */
	ActionDispatcher shareListener = new MarketJsBridge(MarketActivity.this);
}
