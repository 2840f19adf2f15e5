/*
 * Shows a web page for one ordered service, chosen by the bizcode extra, and loads it only after
 * fetching a token for the current user and company. onCreate configures the WebView, picks the
 * title and page address, then sends the token request. onSuccess appends the token as a query
 * parameter and loads the page.
 */
package com.renverix.commhelper.view.activity.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.GeneralADCTokenResponse;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

public class Purchaseonline extends BaseActivity {
    private WebView webView;
    String pageUrl = null;
    /**
     * Prefix of the single query parameter added to pageUrl in onSuccess.
     */
    String tokenParam = "?token=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statement_activity);
        webView = (WebView) findViewById(R.id.webStatement);
        // JavaScript, DOM storage, file access and the app cache are enabled for the loaded pages,
        // with the cache capped at 1024 * 1024 * 8 = 8,388,608 bytes.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓冲 
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8); //设置容量
        webView.getSettings().setAllowFileAccess(true); // 可以读取文件
        webView.getSettings().setAppCacheEnabled(true); // 允许应用缓存
        webView.getSettings().setSupportZoom(false);

        ActivityTitle statementTitle = (ActivityTitle) findViewById(R.id.activityTitle);
        webView.getSettings().setAllowFileAccess(true); // 可以读取文件
        // The intent must carry a bizcode string extra; each known code sets the title and passes
        // its page address through ServerConfig2.address, while any other code leaves pageUrl null
        // and the token request is still sent.
        if (getIntent().getStringExtra("bizcode").equals("3721")) {
            statementTitle.setTitle("集团挂机短信");
            pageUrl = ServerConfig2.address("http://192.168.1.100:8088/power/newGroupPortal/Mobile/Make/hangmsg.html");
        } else if (getIntent().getStringExtra("bizcode").equals("3519")) {
            statementTitle.setTitle("彩铃");
            pageUrl = ServerConfig2.address("http://192.168.1.100:8088/power/newGroupPortal/Mobile/Make/ColorRing.html");
        } else if (getIntent().getStringExtra("bizcode").equals("3690")) {
            statementTitle.setTitle("彩印");
            pageUrl = ServerConfig2.address("http://192.168.1.100:8088/power/newGroupPortal/Mobile/Make/ColourPrinting.html");
        } else if (getIntent().getStringExtra("bizcode").equals("3733")) {
            statementTitle.setTitle("一网通");
            pageUrl = ServerConfig2.address("http://192.168.1.100:8088/power/newGroupPortal/Mobile/Make/OneNet.html");
        } else if (getIntent().getStringExtra("bizcode").equals("3676")) {
            statementTitle.setTitle("集团固话业务");
            pageUrl = ServerConfig2.address("http://192.168.1.100:8088/power/newGroupPortal/Mobile/IMS/IMSMain.html");
        }
        requestGeneralADC();
    }

    /**
     * 请求ADC令牌
     */
    private void requestGeneralADC() {
        // A request manager is created per call, bound to this activity so its reply reaches
        // onSuccess.
        GroupBusinessRequests requestManager = new GroupBusinessRequests(this);
        String userID = EnterpriseUserData.getInstance().getCurrentUsername();
        String corpCode = EnterpriseUserData.getInstance().getCurrentCompany();
        requestManager.requestGeneralADCToken(userID, corpCode);
    }

    /**
     * Errors are not passed on to BaseActivity, so a failed token request leaves the page unloaded
     * with no message.
     */
    @Override
    public void onError(BusinessRequest request, Object result) {

    }

    @Override
    public void onSuccess(BusinessRequest request, Object result) {
        // Only the reply with request type 213 is handled, treated as a GeneralADCTokenResponse;
        // for page "P" and token "abc" the loaded address is "P?token=abc", and an empty token
        // shows the server's resp_desc instead.
        if (request.reqTypeInt == 213) {
            GeneralADCTokenResponse response = (GeneralADCTokenResponse) result;
            if (!TextUtils.isEmpty(response.prmOut.token)) {
                String str = pageUrl + tokenParam + response.prmOut.token;
                webView.loadUrl(str);
            } else {
                ToastUtil2.showShort(response.prmOut.resp_desc);
            }
        }
    }
}
