/*
 * Hosts a lottery and points web page in a WebView and bridges it to native code. The page sends
 * numeric command strings to WebCallAndroid on the "lottorView" bridge. These trigger a draw
 * through handler messages, open other screens, or start a redemption by asking LoginRequester for
 * a verification code. Server replies come back through onSuccess, chosen by reqTypeInt or
 * classResult. Results are pushed back to the page by loading
 * "javascript:AndroidCallWeb('<json>')". The activity tracks a local points balance in integral
 * and keeps the last draw's prize fields so a later redemption can send them.
 */
package com.renverix.commhelper.view.activity.integralhall;

import com.renverix.commhelper.constant.ServerConfig2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.LoginRequester;
import com.renverix.commhelper.business.ShareHelper;
import com.renverix.commhelper.bean.integralhall.req.IntegralReq;
import com.renverix.commhelper.bean.integralhall.req.OrderReq_PrmIn;
import com.renverix.commhelper.bean.integralhall.req.WhatReq;
import com.renverix.commhelper.bean.integralhall.req.WinlistReq;
import com.renverix.commhelper.bean.integralhall.req.WinlistReq_PrmIn;
import com.renverix.commhelper.bean.integralhall.res.AddIntegralRes;
import com.renverix.commhelper.bean.integralhall.res.GetHomeInfoRes;
import com.renverix.commhelper.bean.integralhall.res.LotteryRes;
import com.renverix.commhelper.bean.integralhall.res.OrderRes;
import com.renverix.commhelper.bean.integralhall.res.WinHistoryRes;
import com.renverix.commhelper.bean.integralhall.vaild.RespGetVaildCode;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.integralhall.request.IntegralHallApi;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.socialize.bean.CallbackConfig;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Timer;

public class BannerWebAcitivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private LinearLayout leftButtonLayout;
    private LinearLayout rightButtonLayout;
    private LinearLayout refreshButtonLayout;
    private LinearLayout goToButtonLayout;
    LoadingDialog resultDialog;
    IntegralHallApi prizeOrderManager;
    private String prizeName;
    private String saleId;
    Timer timer;
    private IntegralReq integralReq;
    CommonDialog promptDialog;
    /**
     * Local points balance. It is -1 when the "integral" extra is missing, drops by 20 per
     * successful draw, rises by 5 per rewarded share, and is overwritten by a home-info reply.
     */
    int integral = -1;
    /**
     * Decides which handler message command "66" sends: 999 when true, 1000 when false.
     */
    private boolean canPlay = false;
    private String state = "";
    private String defaultOperateType = "0";
    private String defaultState = "1";

    /**
     * prizeId, saleId, prizeName and bingoTime are filled from the last successful draw and copied
     * into redemption orders.
     */
    private int prizeId = -1;
    private String bingoTime = "";
    /**
     * Starts at 3 and is set to 40 only when an order fails. This class never reads it itself.
     */
    int errorCount = 3;
    private LoginRequester authHelper;
    boolean firstLoad = true;
    /**
     * Used both for the first page load and for the button that opens the page in an external
     * viewer.
     */
    private String indexUrl = ServerConfig2.address("http://203.0.113.10/IVBSYS/hot/index_android_new.htm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_getfish);
        integral = getIntent().getIntExtra("integral", -1);
        canPlay = getIntent().getBooleanExtra("canPlay", false);
        state = getIntent().getStringExtra("state");
        leftButtonLayout = (LinearLayout) findViewById(R.id.left_btn);
        rightButtonLayout = (LinearLayout) findViewById(R.id.right_btn);
        refreshButtonLayout = (LinearLayout) findViewById(R.id.refresh_btn);
        goToButtonLayout = (LinearLayout) findViewById(R.id.go_to_btn);

        webView = (WebView) findViewById(R.id.webView);
        // The activity itself is exposed to page script as "android" only on API 17
        // (JELLY_BEAN_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "android");
        }
        webView.setWebChromeClient(new AlertWebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(indexUrl);

        // Page commands arrive through this bridge name as calls to WebCallAndroid.
        webView.addJavascriptInterface(new WebLottorInterface(this),
                "lottorView");
        webView.setWebViewClient(new BannerWebViewClient(this));

        leftButtonLayout.setOnClickListener(this);
        rightButtonLayout.setOnClickListener(this);
        refreshButtonLayout.setOnClickListener(this);
        goToButtonLayout.setOnClickListener(this);
        resultDialog = new LoadingDialog(this);
        // These helpers must exist before any reply reaches onSuccess, which uses winlistReq,
        // integralReq, promptDialog and authHelper without null checks.
        winlistReq = new WinlistReq();
        integralReq = new IntegralReq();
        promptDialog = new CommonDialog(this);
        authHelper = new LoginRequester(this);
        prizeOrderManager = new IntegralHallApi(this);
    }

    /* 注入js函数监听 */
    public class WebLottorInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebLottorInterface(Context c) {
            mContext = c;
        }

        /**
         * 处理网页端发来的指令
         */
        @JavascriptInterface
        public void WebCallAndroid(String msg) {
            System.out.println("WebCallAndroid " + msg);
            // Created lazily because a bridge call could in principle arrive before onCreate has
            // set it.
            if (prizeOrderManager == null) {
                prizeOrderManager = new IntegralHallApi(BannerWebAcitivity.this);
            }
            if (msg.equals("62")) {
                //关闭此页
                finish();
            } else if (msg.equals("66")) {
                //抽奖
                System.out.println(state);
                if (!canPlay) {
                    handler.sendEmptyMessage(1000);
                } else {
                    handler.sendEmptyMessage(999);
                }
            } else if (msg.equals("69")) {
                //中奖纪录
                Intent intent = new Intent();
                intent.setClass(BannerWebAcitivity.this, WinHistoryActivity.class);
                startActivity(intent);

            } else if (msg.startsWith("70")) {
                //兑换
                if (msg.length() >= 6) {
                    int prizeId = Integer.parseInt(msg.substring(2, msg.length()));
                    String prizeIdString = String.valueOf(prizeId);
                    // Redemption goes ahead only when an auth code is stored for the logged-in
                    // number; otherwise the user is asked to log in again.
                    if (PhoneInfoUtils.hasAuthCodeXml(PhoneInfoUtils.getLoginPhoneNum())) {
                        OrderReq_PrmIn orderText = new OrderReq_PrmIn();
                        orderText.operate_type = "0";
                        orderText.product_id = prizeIdString;
                        orderText.sale_id = saleId;
                        orderText.bingoTime = bingoTime;
                        orderText.productName = prizeName;
                        // The order travels with the verification-code request. In onSuccess case
                        // 153 it is read back from request.preParams to place the order.
                        authHelper.validCodeWithParams(
                                PhoneInfoUtils.getLoginPhoneNum(), prizeIdString, orderText, BannerWebAcitivity.this);
                    } else {
                        authHelper.showReloginDialog(BannerWebAcitivity.this);
                    }

                }
            } else if (msg.startsWith("71")) {
                //兑换1毛话费
                int prizeId = Integer.parseInt(msg.substring(2, msg.length()));
                // Unlike "70" there is no length check, so a bare "71" makes parseInt("") throw
                // NumberFormatException.
                String prizeIdString = String.valueOf(prizeId);

                if (PhoneInfoUtils.hasAuthCodeXml(PhoneInfoUtils.getLoginPhoneNum())) {
                    OrderReq_PrmIn orderText = new OrderReq_PrmIn();
                    orderText.operate_type = "2";
                    orderText.product_id = prizeIdString;
                    orderText.sale_id = saleId;
                    orderText.bingoTime = bingoTime;
                    orderText.productName = prizeName;
                    authHelper.validCodeWithParams(PhoneInfoUtils.getLoginPhoneNum(), prizeIdString, orderText, BannerWebAcitivity.this);
                } else {
                    authHelper.showReloginDialog(BannerWebAcitivity.this);
                }
            } else if (msg.equals("63")) {
                Intent intent = new Intent(BannerWebAcitivity.this, ActivityrulesActivity.class);
                // The URL is passed explicitly; ActivityrulesActivity accepts it because its
                // scheme is http.
                intent.putExtra("webUrl", ServerConfig2.address("http://203.0.113.10/IVBSYS/hot/activity_rule.html"));
                intent.putExtra("activityTitleName", "活动规则");
                startActivity(intent);
            } else if (msg.equals("64")) {
                Intent intent = new Intent(BannerWebAcitivity.this, ConsumptionActivity.class);
                startActivity(intent);
            } else if (msg.equals("68")) {
                handler.sendEmptyMessage(2000);
            }
        }

    }

    private void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached from whatever parent holds it before removeAllViews and
            // destroy.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    final class AlertWebChromeClient extends WebChromeClient {
        @Override
        public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            // A non-empty alert is only logged. It is then cancelled and reported as handled, so
            // no dialog appears. An empty message returns false and leaves default handling to the
            // WebView.
            boolean handled = false;
            if (message.length() != 0) {
                Activity activity = BannerWebAcitivity.this;
                if (activity.getParent() != null)
                    activity.getParent();
                try {
                    String chage = message;
                    System.out.println("捕获的弹窗message" + chage);
                } catch (Exception e) {
                }
                result.cancel();
                handled = true;
            }
            return handled;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                webView.goBack();
                break;
            case R.id.right_btn:
                webView.goForward();
                break;
            case R.id.refresh_btn:
                webView.reload();
                break;
            case R.id.go_to_btn:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Opens indexUrl in whatever app handles ACTION_VIEW for it, outside this WebView.
                Uri content_url = Uri.parse(indexUrl);
                intent.setData(content_url);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess(BusinessRequest request, Object result) {
        super.onSuccess(request, result);
        // Reply type 153 carries the verification code. With resp_code "0", a non-empty code and
        // an order in preParams, the order is placed with that code. "-100" asks for relogin, and
        // any other code shows a failure toast. Exceptions such as a null prmOut are caught and
        // printed.
        if (153 == request.reqTypeInt) {
            //验证码返回
            RespGetVaildCode resultCode = (RespGetVaildCode) result;
            String issuccess = "-100";
            try {
                if (resultCode.prmOut.resp_code.equals("0")) {
                    if (!TextUtils.isEmpty(resultCode.prmOut.data.getVerifyCode())) {
                        if (request.preParams != null) {
                            if (prizeOrderManager == null) {
                                prizeOrderManager = new IntegralHallApi(this);
                            }

                            OrderReq_PrmIn orderText = (OrderReq_PrmIn) request.preParams;
                            prizeOrderManager.requestOrder(orderText, orderText.operate_type, orderText.product_id, orderText.sale_id
                                    , orderText.bingoTime, resultCode.prmOut.data.getVerifyCode());
                        }
                    }
                } else if (resultCode.prmOut.resp_code.equals(issuccess)) {
                    authHelper.showReloginDialog(this);
                } else {
                    ToastUtil2.showShort("领取失败，请稍后重试！");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //抽奖返回，进行动画
        else if (90 == request.reqTypeInt && request.classResult == LotteryRes.class) {
            final LotteryRes lottoryRes = (LotteryRes) result;
            if (lottoryRes.prmOut.resp_code.equals("0")) {

                WhatReq whatReq = new WhatReq();
                // Example: 45 points becomes 25, and updatePoint pushes the new value to the page.
                // The deduction happens even when prizeId is -1.
                integral = integral - 20;
                updatePoint(integral);
                prizeId = lottoryRes.prmOut.id;
                saleId = lottoryRes.prmOut.product_id;
                prizeName = lottoryRes.prmOut.name;
                bingoTime = lottoryRes.prmOut.bingoTime;
                if (prizeId == -1) {
                    ToastUtil2.showShort("未知错误");
                } else {
                    // The page receives the prize id as msg, plus the prize name and prompt.
                    whatReq.prmOut.setMsg(String.valueOf(prizeId));
                    whatReq.prmOut.name = lottoryRes.prmOut.name;
                    whatReq.prmOut.prompt = lottoryRes.prmOut.prompt;
                    // The JSON is embedded inside a single-quoted JavaScript string literal.
                    loadUrl("javascript:AndroidCallWeb('" + com.alibaba.fastjson.JSON.toJSONString(whatReq) + "')");
                }
            } else if (lottoryRes.prmOut.resp_code.equals("-100")) {
                authHelper.showReloginDialog(this);
            } else {
                promptDialog.setTitleText("提示：");
                promptDialog.setMessage(lottoryRes.prmOut.resp_desc);
                promptDialog.setLeftButtonResValue(R.string.sure)
                        .setDialogListener(new BannerDialogListener(this));
                promptDialog.show();

            }
        }
        //分享返回，加分
        else if (request.classResult == AddIntegralRes.class) {
            AddIntegralRes integralRes = (AddIntegralRes) result;
            if (integralRes.prmOut.resp_code.equals("0")) {
                ToastUtil2.showShort("分享获得5积分");
                // Example: 25 points becomes 30 and is sent to the page. A non-"0" reply changes
                // nothing.
                integral = integral + 5;
                integralReq.prmOut.setPoint(String.valueOf(integral));
                loadUrl("javascript:AndroidCallWeb('" + com.alibaba.fastjson.JSON.toJSONString(integralReq) + "')");
            }
        }
        //中奖纪录返回
        else if (request.classResult == WinHistoryRes.class) {
            WinHistoryRes winRes = (WinHistoryRes) result;
            // Here resp_code is compared as an int. The list is cleared first so repeated replies
            // do not append duplicates. The points value is pushed even when resp_code is nonzero.
            if (winRes.prmOut.resp_code == 0) {
                winlistReq.people.clear();
                for (int i = 0; i < winRes.prmOut.data.size(); i++) {
                    WinlistReq_PrmIn prm = new WinlistReq_PrmIn();
                    prm.setDate(winRes.prmOut.data.get(i).bingotime);
                    prm.setMobileNum(winRes.prmOut.data.get(i).phoneno);
                    prm.setPrize(winRes.prmOut.data.get(i).product_name);
                    winlistReq.people.add(prm);
                }
                loadUrl("javascript:AndroidCallWeb('" + com.alibaba.fastjson.JSON.toJSONString(winlistReq) + "')");
            }
            integralReq.prmOut.setPoint(String.valueOf(integral));
            loadUrl("javascript:AndroidCallWeb('" + com.alibaba.fastjson.JSON.toJSONString(integralReq) + "')");
        }
        //兑换返回
        else if (request.classResult == OrderRes.class) {
            OrderRes orderRes = (OrderRes) result;
            if (orderRes.prmOut.resp_code.equals("0")) {
                String preString = prizeName;
                // operate_type "0" comes from command "70" and shows the prize name. Any other
                // type, such as "2" from "71", shows the fixed call-credit message.
                if (orderRes.prmOut.operate_type.equals("0")) {
                    resultDialog.setMessage("恭喜您领取" + preString);
                } else {
                    resultDialog.setMessage("恭喜您领取0.1元话费");
                }

                resultDialog.show();
                startTimer();

            } else {
                if (orderRes.prmOut.resp_code.equals("-100")) {
                    authHelper.showReloginDialog(this);
                } else {
                    errorCount = 40;
                    resultDialog.setMessage(orderRes.prmOut.resp_desc);
                    resultDialog.show();
                    startTimer();
                }

            }
        } else if (request.classResult == GetHomeInfoRes.class) {
            GetHomeInfoRes homeInfo = (GetHomeInfoRes) result;
            if (homeInfo.prmOut != null) {
                // The server sends points as a string; a non-numeric value throws
                // NumberFormatException out of onSuccess.
                integral = Integer.parseInt(homeInfo.prmOut.integral);
                updatePoint(integral);
            }


        }
    }

    void markLoaded() {
        // Only ever sets the flag to false.
        firstLoad = false;
    }

    // 积分不足20时通知网页，否则发起抽奖请求
    void startLottery() {
        // Example: with 15 points, 15 - 20 = -5, so the page gets msg 7000 and no request is sent.
        // With 20 points, 20 - 20 = 0, so the lottery is requested. A missing extra (-1) also
        // sends 7000.
        if (integral - 20 < 0) {
            WhatReq whatReq = new WhatReq();
            whatReq.prmOut.setMsg(String.valueOf(7000));
            loadUrl("javascript:AndroidCallWeb('" + com.alibaba.fastjson.JSON.toJSONString(whatReq) + "')");
        } else {
            if (prizeOrderManager == null) {
                prizeOrderManager = new IntegralHallApi(this);
            }
            prizeOrderManager.requestLottery();
        }
    }

    void openShare() {
        try {
            // Any failure building or opening the share panel is caught and printed, so the page
            // stays open.
            UMSocialService service = ShareHelper.createShareService(this);
            service.registerListener(shareListener);
            service.openShare(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePoint(int point) {
        // The balance is sent as a string inside integralReq's JSON.
        integralReq.prmOut.setPoint(String.valueOf(point));
        loadUrl("javascript:AndroidCallWeb('" + com.alibaba.fastjson.JSON.toJSONString(integralReq) + "')");
    }


    final void startTimer() {
        // Each call creates a new Timer and replaces the field. The task runs immediately and then
        // every 1000 ms.
        timer = new Timer();
        timer.schedule(new CountdownTask(this), 0, 1000);
    }

    /**
     * Built at instance creation, so it exists before any bridge call can post to it.
     */
    Handler handler = new BannerHandler(BannerWebAcitivity.this);

    WinlistReq winlistReq;
    /**
     * Registered with the share service each time openShare runs.
     */
    CallbackConfig.ICallbackListener shareListener = new ShareResultListener(BannerWebAcitivity.this);
}
