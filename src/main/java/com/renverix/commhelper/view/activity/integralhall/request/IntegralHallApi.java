/*
 * Builds and sends the points-hall server requests. Each method fills a new BusinessRequest with a
 * progress-dialog message, an encryption flag, a request bean and a result class, and most methods
 * also set an endpoint. It copies the logged-in phone number and device data from PhoneInfoUtils
 * into the bean's prmIn and starts it on one shared BusinessHttp. Nothing is returned to the
 * caller; every method registers the same callback, the Context given to the constructor, before
 * starting its request.
 */
package com.renverix.commhelper.view.activity.integralhall.request;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.Context;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.integralhall.req.AddIntegralReq;
import com.renverix.commhelper.bean.integralhall.req.GetHomeInfoReq;
import com.renverix.commhelper.bean.integralhall.req.GetSigninReq;
import com.renverix.commhelper.bean.integralhall.req.IntegralDetailReq;
import com.renverix.commhelper.bean.integralhall.req.LotteryReq;
import com.renverix.commhelper.bean.integralhall.req.OrderReq;
import com.renverix.commhelper.bean.integralhall.req.OrderReq_PrmIn;
import com.renverix.commhelper.bean.integralhall.req.StopPhoneReq;
import com.renverix.commhelper.bean.integralhall.req.WinHistoryReq;
import com.renverix.commhelper.bean.integralhall.res.AddIntegralRes;
import com.renverix.commhelper.bean.integralhall.res.GetHomeInfoRes;
import com.renverix.commhelper.bean.integralhall.res.GetSigninRes;
import com.renverix.commhelper.bean.integralhall.res.IntegralDetailRes;
import com.renverix.commhelper.bean.integralhall.res.LotteryRes;
import com.renverix.commhelper.bean.integralhall.res.OrderRes;
import com.renverix.commhelper.bean.integralhall.res.StopPhoneRes;
import com.renverix.commhelper.bean.integralhall.res.WinHistoryRes;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 积分接口api
 */
public class IntegralHallApi {
    protected static final String TAG = IntegralHallApi.class.getSimpleName();

    /**
     * The hosting Context doubles as the result listener and is registered on http before every
     * start, so responses of all request kinds go to the same object.
     */
    private BusinessHttp.ResultCallback callback;
    private BusinessHttp http;

    public IntegralHallApi(Context context) {
        // The Context must implement BusinessHttp.ResultCallback; any other Context makes this
        // cast throw ClassCastException.
        callback = (BusinessHttp.ResultCallback) context;
        // One BusinessHttp serves every method of this instance.
        http = new BusinessHttp(context);
    }

    /**
     * 请求积分详情
     */
    public void requestIntegralDetail() {
        // A new request on each call, so settings from an earlier call such as reqTypeInt or
        // preParams never carry over.
        BusinessRequest req = new BusinessRequest();
        // The fixed address goes through ServerConfig2.address before use; every method here that
        // sets a url uses this same literal.
        req.url = ServerConfig2.address("http://203.0.113.37/IVBSYS/spring/ivb");//请求地址
        // All requests in this class reuse this one progress message, whatever the operation.
        req.proDialogMsgId = R.string.pro_getntegralhalldetailRequest;
        req.jiaMi = true;
        // paramsObject needs a cast to the concrete bean before its prmIn fields can be filled
        // below.
        req.paramsObject = new IntegralDetailReq();
        req.classResult = IntegralDetailRes.class;
        // Registered before startRequest so the listener is in place when the request starts.
        http.setResultCallback(callback);
        ((IntegralDetailReq) req.paramsObject).prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();//当前本客户端的手机号，
        ((IntegralDetailReq) req.paramsObject).prmIn.home_city = String.valueOf(PhoneInfoUtils.getTelCityCodeXml(PhoneInfoUtils.getLoginPhoneNum()));

        ((IntegralDetailReq) req.paramsObject).prmIn.msisdn = PhoneInfoUtils.getLoginPhoneNum();
        // "MM" formats the current month as two digits in the default time zone, so a date in
        // March gives "03"; only the month goes into prmIn.month.
        SimpleDateFormat df = new SimpleDateFormat("MM");
        String yearnum=df.format(new Date());// new Date()为获取当前系统时间
        ((IntegralDetailReq) req.paramsObject).prmIn.month=yearnum;

        http.startRequest(req);
    }

    /**
     * 请求签到
     */
    public void requestSignin() {
        // Sign-in sends the login number as both fromtelphone and mobile, together with the IMEI,
        // the package name and the home-city code.
        BusinessRequest req = new BusinessRequest();
        req.url = ServerConfig2.address("http://203.0.113.37/IVBSYS/spring/ivb");//请求地址
        req.proDialogMsgId = R.string.pro_getntegralhalldetailRequest;
        req.jiaMi = true;
        req.paramsObject = new GetSigninReq();
        req.classResult = GetSigninRes.class;
        http.setResultCallback(callback);
        ((GetSigninReq) req.paramsObject).prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
        ((GetSigninReq) req.paramsObject).prmIn.imei = PhoneInfoUtils.getImei();
        ((GetSigninReq) req.paramsObject).prmIn.mobile = PhoneInfoUtils.getLoginPhoneNum();
        ((GetSigninReq) req.paramsObject).prmIn.packagename = "com.renverix.commhelper";
        ((GetSigninReq) req.paramsObject).prmIn.home_city = String.valueOf(PhoneInfoUtils.getTelCityCodeXml(PhoneInfoUtils.getLoginPhoneNum()));
        http.startRequest(req);
    }

    /**
     * 积分商城主页详情
     */
    public void requestHomeInfo(boolean isShowProDialog) {
        BusinessRequest req = new BusinessRequest();
        req.url = ServerConfig2.address("http://203.0.113.37/IVBSYS/spring/ivb");//请求地址
        req.proDialogMsgId = R.string.pro_getntegralhalldetailRequest;
        req.jiaMi = true;
        req.paramsObject = new GetHomeInfoReq();
        req.classResult = GetHomeInfoRes.class;
        http.setResultCallback(callback);
        // One flag controls both the progress dialog and the toast, so a refresh with false shows
        // neither. The other methods leave both at BusinessRequest's defaults, except
        // requestAddIntegral, which forces the dialog on.
        req.isShowProDialog=isShowProDialog;
        req.isShowToast=isShowProDialog;
        ((GetHomeInfoReq) req.paramsObject).prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
        ((GetHomeInfoReq) req.paramsObject).prmIn.imei = PhoneInfoUtils.getImei();
        ((GetHomeInfoReq) req.paramsObject).prmIn.packagename = "com.renverix.commhelper";
        http.startRequest(req);
    }
    

    /**
     * 抽奖
     */
    public void requestLottery() {
        BusinessRequest req = new BusinessRequest();
        req.url = ServerConfig2.address("http://203.0.113.37/IVBSYS/spring/ivb");//请求地址
        req.proDialogMsgId = R.string.pro_getntegralhalldetailRequest;
        req.jiaMi = true;
        // Only the lottery (90), order (89) and points-adding (93) requests set reqTypeInt; the
        // others keep BusinessRequest's default.
        req.reqTypeInt = 90;
        req.paramsObject = new LotteryReq();
        req.classResult = LotteryRes.class;
        http.setResultCallback(callback);
        ((LotteryReq) req.paramsObject).prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
        ((LotteryReq) req.paramsObject).prmIn.imei = PhoneInfoUtils.getImei();
        ((LotteryReq) req.paramsObject).prmIn.imsi = PhoneInfoUtils.getImsi();
        ((LotteryReq) req.paramsObject).prmIn.authorizationCode = PhoneInfoUtils.getAuthCodeXml(PhoneInfoUtils.getLoginPhoneNum());
        ((LotteryReq) req.paramsObject).prmIn.home_city = String.valueOf(PhoneInfoUtils.getTelCityCodeXml(PhoneInfoUtils.getLoginPhoneNum()));
        http.startRequest(req);
    }

    /**
     * 中奖记录
     */
    public void requestWinHistory(String operate_type) {
        // The bean carries only the login number and the caller's operate_type.
        BusinessRequest req = new BusinessRequest();
        req.proDialogMsgId = R.string.pro_getntegralhalldetailRequest;
        req.jiaMi = true;
        req.paramsObject = new WinHistoryReq();
        req.classResult = WinHistoryRes.class;
        http.setResultCallback(callback);
        ((WinHistoryReq) req.paramsObject).prmIn.phoneno = PhoneInfoUtils.getLoginPhoneNum();
        ((WinHistoryReq) req.paramsObject).prmIn.operate_type = operate_type;
        http.startRequest(req);
    }
    
    
    /**
     * 兑换下单
     */
    public void requestOrder(OrderReq_PrmIn preParams,String operate_type,String product_id,String sale_id,String bingoTime,String verifyCode) {
    	// The login number is read once and reused below. If it is null or empty the whole method
    	// does nothing, so no request starts and the callback receives nothing.
    	String phoneNo = PhoneInfoUtils.getLoginPhoneNum();
    	if(!TextUtils.isEmpty(phoneNo)) {
    		BusinessRequest req = new BusinessRequest();
    		req.url = ServerConfig2.address("http://203.0.113.37/IVBSYS/spring/ivb");//请求地址
    		req.proDialogMsgId = R.string.pro_getntegralhalldetailRequest;
    		req.jiaMi = true;
    		req.paramsObject = new OrderReq();
    		req.reqTypeInt = 89;
    		// preParams is attached to the request itself rather than to the bean, so it travels
    		// to BusinessHttp alongside the order fields.
    		req.preParams=preParams;
    		req.classResult = OrderRes.class;
    		// Every order field comes straight from the arguments except the authorization code
    		// and the home city, which are looked up from the login number.
    		http.setResultCallback(callback);
    		((OrderReq) req.paramsObject).prmIn.authorizationCode =PhoneInfoUtils.getAuthCodeXml(phoneNo);
    		((OrderReq) req.paramsObject).prmIn.verifyCode = verifyCode;
    		((OrderReq) req.paramsObject).prmIn.fromtelphone = phoneNo;
    		((OrderReq) req.paramsObject).prmIn.home_city = String.valueOf(PhoneInfoUtils.getTelCityCodeXml(PhoneInfoUtils.getLoginPhoneNum()));

    		((OrderReq) req.paramsObject).prmIn.operate_type = operate_type;
    		((OrderReq) req.paramsObject).prmIn.sale_id = sale_id;
    		((OrderReq) req.paramsObject).prmIn.product_id = product_id;
    		((OrderReq) req.paramsObject).prmIn.bingoTime = bingoTime;
    		http.startRequest(req);
    	}
    }
    
    
    /**
     * 停机状态查询
     */
    public void requestStopPhone() {
        // The stop-status query sends only the login number.
        BusinessRequest req = new BusinessRequest();
        req.url = ServerConfig2.address("http://203.0.113.37/IVBSYS/spring/ivb");//请求地址
        req.proDialogMsgId = R.string.pro_getntegralhalldetailRequest;
        req.jiaMi = true;
        req.paramsObject = new StopPhoneReq();
        req.classResult = StopPhoneRes.class;
        http.setResultCallback(callback);
        ((StopPhoneReq) req.paramsObject).prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
        http.startRequest(req);
    }
    

    /**
     * 增加积分
     */
    public void requestAddIntegral(String type,String verifyCode) {
        BusinessRequest req = new BusinessRequest();
        req.proDialogMsgId = R.string.pro_getntegralhalldetailRequest;
        req.jiaMi = true;
        req.paramsObject = new AddIntegralReq();
        req.classResult = AddIntegralRes.class;
        http.setResultCallback(callback);
        // The progress dialog is always shown here, unlike requestHomeInfo, where the caller
        // chooses.
        req.isShowProDialog=true;
        req.reqTypeInt = 93;
        ((AddIntegralReq) req.paramsObject).prmIn.authorizationCode = PhoneInfoUtils.getAuthCodeXml(PhoneInfoUtils.getLoginPhoneNum());
        ((AddIntegralReq) req.paramsObject).prmIn.imei = PhoneInfoUtils.getImei();
        ((AddIntegralReq) req.paramsObject).prmIn.verifyCode = verifyCode;
        ((AddIntegralReq) req.paramsObject).prmIn.mobile = PhoneInfoUtils.getLoginPhoneNum();
        ((AddIntegralReq) req.paramsObject).prmIn.packagename = "com.renverix.commhelper";
        ((AddIntegralReq) req.paramsObject).prmIn.type = type;
        ((AddIntegralReq) req.paramsObject).prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
        ((AddIntegralReq) req.paramsObject).prmIn.home_city = String.valueOf(PhoneInfoUtils.getTelCityCodeXml(PhoneInfoUtils.getLoginPhoneNum()));

        http.startRequest(req);
    }
}
