/*
 * Builds signed, encoded request messages for six carrier back-end operations and posts each one
 * as a form field to a single service URL through a RequestManager. Every public query stores its
 * ResultListener in the shared listener field. The ResponseDecoder and StatusCallback created with
 * this instance read that field when the reply or a transport status arrives, so results go to
 * whichever listener the most recent call supplied. Each request carries the same envelope: a
 * request type, the app package name, an encoded signature of that name and platform type zero,
 * plus fields specific to the operation.
 */
package com.b.a.telecom;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zendara.sdk.telecom.bean.GetPhoneNoImsiReqBean;
import com.zendara.sdk.telecom.bean.JudgeFjcmccPhoneReqBean;
import com.zendara.sdk.telecom.bean.MutiNoCustomReqBean;
import com.zendara.sdk.telecom.bean.MutiNoSelectReqBean;
import com.zendara.sdk.telecom.bean.QueryOrderBusinessReqBean;
import com.zendara.sdk.telecom.bean.QuerySimInfoReqBean;
import com.b.a.telecom.net.BaseApi;
import com.b.a.telecom.net.ProtocolConstants;
import com.b.a.telecom.net.RequestManager;
import com.b.a.telecom.net.ServiceConfig;
import com.zendara.sdk.telecom.net.codec.MessageCodec;
import com.zendara.sdk.telecom.net.http.StatusListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BossApi extends BaseApi {
    private static final String TAG = BossApi.class.getSimpleName();
    private Context context;
    private RequestManager client;
    /**
     * Field initializers run before the constructor body, so both callbacks already exist when the
     * constructor hands them to the client. Each callback keeps a reference to this instance
     * rather than to a listener.
     */
    private RequestManager.ResponseListener responseListener = new ResponseDecoder(this);
    private StatusListener statusCallback = new StatusCallback(this);
    /**
     * Package-private so ResponseDecoder and StatusCallback can read it. It stays null until the
     * first query and is replaced by every later call.
     */
    ResultListener listener;
    /**
     * Wires the decoder and the status callback into the client before any request can be sent, so
     * every reply and failure has a route back to the listener.
     */
    public BossApi(Context context) {
        client = new RequestManager(context);
        this.context = context;
        client.setResponseListener(responseListener);
        client.setStatusCallback(statusCallback);
    }

    /**
     * Returns true as soon as any network reported by the system is in the CONNECTED state. A
     * missing connectivity service or a null network array both count as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Asks the server for the phone number tied to this device's subscriber identity. The answer
     * reaches the listener later, through onResult or onErrorCode.
     */
    public final void queryMsisdnByImsi(ResultListener resultListener) {
        // Set before the connectivity check so that even the immediate 1004 goes to this caller. A
        // second query issued before this reply arrives would redirect the reply to the newer
        // listener.
        this.listener = resultListener;
        // Only this method and queryMsisdnStatus check connectivity up front. When offline, the
        // listener gets 1004 synchronously and nothing is posted; 1004 is also the code
        // StatusCallback uses for a transport no-network event.
        if (!isNetworkConnected()) {
            // 1004: no network available
            listener.onErrorCode(1004);
            return;
        }
        String packageName = context.getPackageName();
        // The package name is signed using the app's context and then encoded. The result travels
        // in the publicKey field of every request built here.
        String encoded = SignUtil.encode(SignUtil.sign(context, packageName));
        // Can be an empty string when ImsiProvider fails to read the identity; the request is
        // still sent.
        String imsi = ImsiProvider.getImsi(context);
        GetPhoneNoImsiReqBean getPhoneNoImsiReqBean = new GetPhoneNoImsiReqBean();
        getPhoneNoImsiReqBean.setReqType(ProtocolConstants.queryMsisdnByImsiOp);
        getPhoneNoImsiReqBean.setPackageName(packageName);
        getPhoneNoImsiReqBean.setPublicKey(encoded);
        getPhoneNoImsiReqBean.setImsi(imsi);
        getPhoneNoImsiReqBean.setMsisdn("");
        getPhoneNoImsiReqBean.setPlatformType(ProtocolConstants.zeroValue);
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        String requestStr = getPhoneNoImsiReqBean.toJson().toString();
        // The bean is serialized to JSON and encoded by MessageCodec. If encoding throws, this
        // empty initial value is posted as the message field instead.
        String message = "";
        try {
            message = MessageCodec.encode(requestStr);
        } catch (Exception e) {
        }
        pairs.add(new BasicNameValuePair("message", message));
        // The method returns nothing. The outcome is delivered through the listener callbacks
        // registered in the constructor.
        client.sendPost(ServiceConfig.serviceUrl, pairs);
    }

    /**
     * Sends request type 3106 carrying the given number. Apart from the bean and its fields, the
     * steps match queryMsisdnByImsi, including the connectivity check.
     */
    public final void queryMsisdnStatus(String msisdn, ResultListener resultListener) {
        this.listener = resultListener;
        if (!isNetworkConnected()) {
            // 1004: no network available
            listener.onErrorCode(1004);
            return;
        }
        String packageName = context.getPackageName();
        String encoded = SignUtil.encode(SignUtil.sign(context, packageName));
        JudgeFjcmccPhoneReqBean judgeCarrierPhoneReqBean = new JudgeFjcmccPhoneReqBean();
        judgeCarrierPhoneReqBean.setReqType(ProtocolConstants.bizCode3106);
        judgeCarrierPhoneReqBean.setPackageName(packageName);
        judgeCarrierPhoneReqBean.setPublicKey(encoded);
        judgeCarrierPhoneReqBean.setMsisdn(msisdn);
        judgeCarrierPhoneReqBean.setPlatformType(ProtocolConstants.zeroValue);
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        String requestStr = judgeCarrierPhoneReqBean.toJson().toString();
        String message = "";
        try {
            message = MessageCodec.encode(requestStr);
        } catch (Exception e) {
        }
        pairs.add(new BasicNameValuePair("message", message));
        client.sendPost(ServiceConfig.serviceUrl, pairs);
    }

    /**
     * Sends request type 1106 with the given phone number. Unlike the two methods above, it posts
     * without checking connectivity first, so an offline device is reported only if the transport
     * raises a status event.
     */
    public final void queryProductStatus(String phone, ResultListener resultListener) {
        this.listener = resultListener;
        String packageName = context.getPackageName();
        String encoded = SignUtil.encode(SignUtil.sign(context, packageName));
        QuerySimInfoReqBean querySimInfoReqBean = new QuerySimInfoReqBean();
        querySimInfoReqBean.setReqType(ProtocolConstants.bizCode1106);
        querySimInfoReqBean.setPackageName(packageName);
        querySimInfoReqBean.setPublicKey(encoded);
        querySimInfoReqBean.setPhone(phone);
        querySimInfoReqBean.setPlatformType(ProtocolConstants.zeroValue);
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        String requestStr = querySimInfoReqBean.toJson().toString();
        String message = "";
        try {
            message = MessageCodec.encode(requestStr);
        } catch (Exception e) {
        }
        pairs.add(new BasicNameValuePair("message", message));
        client.sendPost(ServiceConfig.serviceUrl, pairs);
    }

    /**
     * Sends request type 3110, pairing a master number and a slave number with an operation type
     * and an effective type. All four are passed through as the caller gives them.
     */
    public final void submitAuthRequest(String masterMobileNo, String slaveMobileNo,
            String opType, String effectiveType, ResultListener resultListener) {
        this.listener = resultListener;
        String packageName = context.getPackageName();
        String encoded = SignUtil.encode(SignUtil.sign(context, packageName));
        MutiNoCustomReqBean mutiNoCustomReqBean = new MutiNoCustomReqBean();
        mutiNoCustomReqBean.setReqType(ProtocolConstants.bizCode3110);
        mutiNoCustomReqBean.setPackageName(packageName);
        mutiNoCustomReqBean.setPublicKey(encoded);
        mutiNoCustomReqBean.setMsisdn(masterMobileNo);
        mutiNoCustomReqBean.setSubMsisdn(slaveMobileNo);
        mutiNoCustomReqBean.setOprType(opType);
        mutiNoCustomReqBean.setInureType(effectiveType);
        mutiNoCustomReqBean.setPlatformType(ProtocolConstants.zeroValue);
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        String requestStr = mutiNoCustomReqBean.toJson().toString();
        String message = "";
        try {
            message = MessageCodec.encode(requestStr);
        } catch (Exception e) {
        }
        pairs.add(new BasicNameValuePair("message", message));
        client.sendPost(ServiceConfig.serviceUrl, pairs);
    }

    /**
     * Sends request type 3109 for a single number, built and posted the same way as the others.
     */
    public final void queryProductList(String msisdn, ResultListener resultListener) {
        this.listener = resultListener;
        String packageName = context.getPackageName();
        String encoded = SignUtil.encode(SignUtil.sign(context, packageName));
        MutiNoSelectReqBean mutiNoSelectReqBean = new MutiNoSelectReqBean();
        mutiNoSelectReqBean.setReqType(ProtocolConstants.bizCode3109);
        mutiNoSelectReqBean.setPackageName(packageName);
        mutiNoSelectReqBean.setPublicKey(encoded);
        mutiNoSelectReqBean.setMsisdn(msisdn);
        mutiNoSelectReqBean.setPlatformType(ProtocolConstants.zeroValue);
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        String requestStr = mutiNoSelectReqBean.toJson().toString();
        String message = "";
        try {
            message = MessageCodec.encode(requestStr);
        } catch (Exception e) {
        }
        pairs.add(new BasicNameValuePair("message", message));
        client.sendPost(ServiceConfig.serviceUrl, pairs);
    }

    /**
     * Sends request type 3111 for a phone number, with the same envelope and delivery path as the
     * other requests.
     */
    public final void queryOrderBusiness(String phone, ResultListener resultListener) {
        this.listener = resultListener;
        String packageName = context.getPackageName();
        String encoded = SignUtil.encode(SignUtil.sign(context, packageName));
        QueryOrderBusinessReqBean queryOrderBusinessReqBean = new QueryOrderBusinessReqBean();
        queryOrderBusinessReqBean.setReqType(ProtocolConstants.bizCode3111);
        queryOrderBusinessReqBean.setPackageName(packageName);
        queryOrderBusinessReqBean.setPublicKey(encoded);
        queryOrderBusinessReqBean.setPhone(phone);
        queryOrderBusinessReqBean.setPlatformType(ProtocolConstants.zeroValue);
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        String requestStr = queryOrderBusinessReqBean.toJson().toString();
        String message = "";
        try {
            message = MessageCodec.encode(requestStr);
        } catch (Exception e) {
        }
        pairs.add(new BasicNameValuePair("message", message));
        client.sendPost(ServiceConfig.serviceUrl, pairs);
    }
}
