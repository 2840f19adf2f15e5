/*
 * Shows a rules page in a WebView, with an error panel and retry button when there is no network.
 * The page address comes from the intent extra "webUrl" when that extra is an http or https URL.
 * Otherwise the built-in default is used. The choice is written to the static rulesUrl, which
 * showContent loads each time it runs, including on retry.
 */
package com.renverix.commhelper.view.activity.integralhall;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

public class ActivityrulesActivity extends BaseActivity

{
    private LinearLayout contentLayout;
    private RelativeLayout errorLayout;
    private Button restartButton;
    /**
     * Static and reassigned in every onCreate, so the address chosen by the most recently created
     * instance is the one all instances load.
     */
    static String rulesUrl = ServerConfig2.address("http://203.0.113.10/IVBSYS/hot/activity_rule.html");
    /**
     * Initialized after rulesUrl in textual order, so it holds the address from ServerConfig2. It
     * lets onCreate restore the default after an earlier instance stored another URL.
     */
    private static final String DEFAULT_RULES_URL = rulesUrl;
    static int pageLoadCount = 0;
    private ActivityTitle titleBar;
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_rules);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        String webUrl = getIntent().getStringExtra("webUrl");
        if (isWebUrl(webUrl)) {
            rulesUrl = webUrl;
        } else {
            rulesUrl = DEFAULT_RULES_URL;
        }
        String name = getIntent().getStringExtra("activityTitleName");
        titleBar = (ActivityTitle) findViewById(R.id.activityTitle);
        // Unlike the other pages, no back listener is set on the title bar here.
        titleBar.setTitle(name);
        contentLayout = (LinearLayout) this.findViewById(R.id.mailbox_webView_layout);
        errorLayout = (RelativeLayout) this.findViewById(R.id.mailbox_error_layout);
        restartButton = (Button) this.findViewById(R.id.mailbox_restart);
        restartButton.setOnClickListener(this);
        webView = (WebView) this.findViewById(R.id.mailbox_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient( new RulesWebChromeClient(this));
        webView.setWebViewClient( new RulesWebViewClient(this));
        showContent();
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    private void showContent() {
        if (!CommonUtil.isNetworkAvailable(this)) {
            contentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            ToastUtil2.showShort(R.string.no_net);

        } else {
            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // The counter is static and only read here; when nonzero, the blank asset is loaded
            // ahead of rulesUrl.
            if (pageLoadCount != 0) {
                loadUrl("file:///android_asset/empty.html");
            }
            loadUrl(rulesUrl);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mailbox_restart:
                showContent();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed while still attached to its layout.
            webView.destroy();
            webView.destroyDrawingCache();
        }
        super.onDestroy();
    }


}
