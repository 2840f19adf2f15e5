/*
 * Handles two service-dispatched actions: requesting an SMS verification code over the socket
 * channel and querying a mobile number's service order status over HTTP. The constructor registers
 * both actions with the service, and onHandleAction routes each incoming intent by its action
 * string. Both paths reuse the incoming intent as the result carrier: an asynchronous callback
 * adds extras to it and then broadcasts it through the service. Receivers therefore get the
 * results as extras on a broadcast with the same action they sent.
 */
package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.Account;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.account.RequestSMSVerifyCodeReqArgs;
import cn.com.prinofen.protobuf.account.RequestSMSVerifyCodeRspArgs;
import cn.com.prinofen.service.PrinofenSdkService;

import com.feinno.util.Guid;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过短信方式登录账户的逻辑类，处理以下两个Action：
 * <ul>
 * <li>{@link #ACTION_GET_SMS_VERIFYCODE}：获取短信验证码，结果通过广播返回</li>
 * <li>{@link #ACTION_ORDER_STATUS}：通过HTTP查询手机号的业务开通状态，结果通过广播返回</li>
 * </ul>
 */
public class SmsPasswordLogic extends BaseLogic {

    /** 获取验证码Action */
    public static final String ACTION_GET_SMS_VERIFYCODE = "cn.com.prinofen.logic.SmsPasswordLogic.ACTION_GET_SMS_VERIFYCODE";
    /** 交换随机密钥Action */
    public static final String ACTION_EXCHANGE_RANDOMKEY = "cn.com.prinofen.logic.SmsPasswordLogic.ACTION_EXCHANGE_RANDOMKEY";

    /** 查询当前业务开通状态的Action，请使用HTTP */
    public static final String ACTION_ORDER_STATUS = "cn.com.prinofen.logic.SmsPasswordLogic.ACTION_ORDER_STATUS";

    /**
     * Mobile number read as a string by both actions; the verification-code path also requires it
     * to parse as a long.
     */
    public static final String EXTRA_MOBILE_NUMBER = "cn.com.prinofen.logic.SmsPasswordLogic.EXTRA_MOBILE_NUMBER";

    /** 交换随机密钥时使用的Extra */
    public static final String EXTRA_EXCHANGE_RANDOM_KEY = "cn.com.prinofen.logic.SmsPasswordLogic.EXTRA_EXCHANGE_RANDOM_KEY";

    /** 请求验证码时生成的注册guid */
    public static final String EXTRA_REG_GUID = "cn.com.prinofen.logic.SmsPasswordLogic.EXTRA_REG_GUID";
    /** 请求验证码成功时返回的KA密钥 */
    public static final String EXTRA_SMS_LOGIN_KA = "cn.com.prinofen.logic.SmsPasswordLogic.EXTRA_SMS_LOGIN_KA";
    /** 登录KB密钥 */
    public static final String EXTRA_SMS_LOGIN_KB = "cn.com.prinofen.logic.SmsPasswordLogic.EXTRA_SMS_LOGIN_KB";

    /** 通过短信登录的类型类别 */
    public static final String EXTRA_SMS_LOGIN_TYPE = "cn.com.prinofen.logic.SmsPasswordLogic.EXTRA_SMS_LOGIN_TYPE";

    /**
     * Holds the whole HTTP response body, decoded with the platform default charset. It is set
     * whenever body bytes exist, whatever the response code.
     */
    protected static final String EXTRA_ERROR_MESSAGE = "cn.com.prinofen.logic.SmsPasswordLogic.EXTRA_ERROR_MESSAGE";

    /**
     * Used to register actions, send socket and HTTP requests, and broadcast results.
     */
    final PrinofenSdkService mService;

    public SmsPasswordLogic(final PrinofenSdkService service) {
        super(service);

        mService = service;

        List<String> actions = new ArrayList<String>();
        // 添加该类的Action
        actions.add(ACTION_GET_SMS_VERIFYCODE);
        actions.add(ACTION_ORDER_STATUS);

        // Only the two listed actions are registered, so onHandleAction needs branches only for
        // them.
        mService.registerAction(this, actions);
    }

    @Override
    public void onHandleAction(Intent intent) {
        final String action = intent.getAction();
        // An intent with any other action is ignored and nothing is broadcast for it.
        if (ACTION_GET_SMS_VERIFYCODE.equals(action)) {
            doGetSMSVerifyCode(intent);
        } else if (ACTION_ORDER_STATUS.equals(action)) {
            final String mobileNumber = intent.getStringExtra(EXTRA_MOBILE_NUMBER);
            doGetOrderStatus(intent, mobileNumber);
        }
    }

    private void doGetSMSVerifyCode(final Intent intent) {
        final String mobileNumberStr = intent.getStringExtra(EXTRA_MOBILE_NUMBER);
        // A null or non-numeric extra makes Long.valueOf throw NumberFormatException before any
        // request is built, so no broadcast is sent.
        final long mobileNumber = Long.valueOf(mobileNumberStr);

        final RequestSMSVerifyCodeReqArgs args = new RequestSMSVerifyCodeReqArgs();
        args.setMobileno(mobileNumber);
        // 生成随机的guid
        final String guidStr = Guid.randomGuid().toStr();
        // The guid is put on the intent before the request goes out, so the broadcast carries it
        // even when the request fails.
        intent.putExtra(EXTRA_REG_GUID, guidStr);

        // The same guid is sent as the random KA and is returned to receivers as
        // EXTRA_SMS_LOGIN_KA on success.
        args.setRandomKa(guidStr);

        final SocketRequest request = new SocketRequest<>(
                args, new NetworkManager.OnSocketResponse<RequestSMSVerifyCodeRspArgs>() {
                    @Override
                    public void onSocketResponse(boolean success, RequestSMSVerifyCodeRspArgs response, int what) {
                        // On failure or a null response the intent is still broadcast, but without
                        // a status code or KA extra, so receivers can tell the cases apart by
                        // whether those extras are present.
                        if (success && response != null) {
                            final int statusCode = response.getStatusCode();
                            // The status key is a literal string and is shared with the
                            // order-status path, so receivers read the status from both actions
                            // under one key.
                            intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", statusCode);
                            intent.putExtra(SmsPasswordLogic.EXTRA_SMS_LOGIN_KA, guidStr);
                        }

                        mService.sendBroadcast(intent);
                    }
                });
        mService.sendSocketRequest(request);
    }

    private void doGetOrderStatus(final Intent intent, final String mobileNumber) {
        // The base URL comes from navigation config for the current login name. If that lookup
        // returns null, StringBuffer appends the text "null".
        String uri = NavConfig.getValue(mService, Account.getLoginName(), "get-svc-order-status", null);

        final StringBuffer sb = new StringBuffer();
        sb.append(uri);
        sb.append('?');
        sb.append("SvcCode=Imps");
        sb.append('&');
        sb.append("MobileNo=");
        // For example, a base of "u" gives "u?SvcCode=Imps&MobileNo=" followed by the URL-encoded
        // number, or nothing when it is missing.
        sb.append(mobileNumber == null ? "" : URLEncoder.encode(mobileNumber));

        uri = sb.toString();

        final HttpRequest request = new HttpRequest(uri, HttpRequest.GET, new NetworkManager.OnHttpResponse() {

            @Override
            public void onHttpResponse(final HttpResponse response) {
                final int responseCode = response.getResponseCode();

                // The HTTP response code is stored under the same status key that the socket path
                // uses.
                intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", responseCode);
                // A missing body leaves the error-message extra unset; the broadcast still goes
                // out with the code alone.
                if (response.getBytes() != null) {
                    final String errorMessage = new String(response.getBytes());
                    intent.putExtra(EXTRA_ERROR_MESSAGE, errorMessage);
                }

                mService.sendBroadcast(intent);
            }
        });

        // The header is added after construction but before sending, so it is part of the GET
        // request.
        request.addHeader("Content-Type", "text/plain");
        mService.sendHttpRequest(request);

    }
}
