/*
 * Builds and sends ringtone-service calls. Most methods take a JSONObject from buildBaseParams,
 * add their own fields, and put it as the jsonContent string next to a serviceName and methodName
 * before handing the request to the shared BusinessHttp. Asynchronous replies normally go to the
 * Context given to the constructor, set on http before each start; queryClubUser instead attaches
 * a ClubUserCallback to the request, and queryPersonalRecommend installs a caller-supplied
 * callback. queryBannerTonePage keeps one request per banner ID in requestCache and sends nothing
 * while that request's reqState is true. The static fetch and Sync methods post one JSON body
 * through NetUtils on the calling thread and parse the reply themselves.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.Context;
import android.text.TextUtils;

import com.json.util.JsonHelper;
import com.b.a.telecom.Logger;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.queryClubUser.ResQueryClubUser;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.OrderToneEvt;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.PreasentToneEvt;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.SetToneEvt;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.BannerTypeRes;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.GuessYouLikeBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.QueryAllToneRes;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.QueryToneSpecial;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingToneRes;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.SearchRingResBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.ToneBannerBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.ToneBoxResBean;
import com.renverix.commhelper.util.DesUtil;
import com.renverix.commhelper.util.NetStateUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.http.NetUtils;
import com.renverix.commhelper.util.ringtone.RingUtil;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 铃音服务类
 */
public final class RingtoneService {
    /**
     * Shared source of the seqNum that buildBaseParams puts in every request body; it is static so
     * the instance-less sync methods can use it too.
     */
    private static final SecureRandom SEQ_RANDOM = new SecureRandom();

    /**
     * The Context passed to the constructor, used as the receiver of results for most asynchronous
     * calls.
     */
    private BusinessHttp.ResultCallback callback;

    /**
     * Public and shared by every call made through this service, including the callback set on it
     * through setResultCallback.
     */
    public BusinessHttp http;

    /**
     * 请求缓存中心
     */
    private HashMap<String, BusinessRequest> requestCache = new HashMap<String, BusinessRequest>();

    /**
     * 构造函数
     * 
     * @param _context
     */
    public RingtoneService(Context _context) {
        // The cast throws ClassCastException unless the Context also implements
        // BusinessHttp.ResultCallback, so only such contexts can build this service.
        this.callback = (BusinessHttp.ResultCallback) _context;
        this.http = new BusinessHttp(_context);
    }

    /**
     * Common skeleton for the paramsMap-based calls: endpoint from ServerConfig2.address and
     * requestType 3; a proDialogMsgId of 0 falls back to R.string.strLoading. The map is stored by
     * reference, so callers can still add entries such as jsonContent after this returns.
     */
    private static BusinessRequest buildRequest(Map<String, Object> paramsMap, Class<?> classResult,
            int proDialogMsgId) {
        BusinessRequest request = new BusinessRequest();
        request.url = ServerConfig2.address("http://fj.12530.com/rbtClientJsonServ");
        request.requestType = 3;
        if (proDialogMsgId != 0) {
            request.proDialogMsgId = proDialogMsgId;
        } else {
            request.proDialogMsgId = R.string.strLoading;
        }
        request.paramsMap = paramsMap;
        request.classResult = classResult;
        return request;
    }

    /**
     * Sends PcsToneProvide.queryToneSpecial with only the base fields; buildBaseParams catches its
     * own exceptions, so no try block is needed here.
     */
    public final void queryToneSpecial() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        JSONObject jsonContent = buildBaseParams();
        paramsMap.put("jsonContent", jsonContent.toString());
        paramsMap.put("serviceName", "PcsToneProvide");
        paramsMap.put("methodName", "queryToneSpecial");
        // 创建请求
        BusinessRequest request = buildRequest(paramsMap, QueryToneSpecial.class, R.string.pro_ColorPrintBest);
        // Set before startRequest so that http holds the Context callback rather than one left by
        // queryPersonalRecommend.
        http.setResultCallback(callback);
        http.startRequest(request);
    }

    public final void queryClubUser() {
        // Queries only when the stored member level is "-1", or when none is stored and the
        // network is up; any other stored level skips the call. For example, an empty level with
        // no network sends nothing, while "-1" is sent even offline.
        if ("-1".equals(UserData.getInstance().getMemberLevel())
                || (TextUtils.isEmpty(UserData.getInstance().getMemberLevel()) && NetStateUtil
                        .isNetworkAvailable(CommHelperApp.appContext))) {
            Logger.error("wx", "开始获取咪咕信息==queryClubUser====");
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            JSONObject jsonContent = buildBaseParams();
            try {
                // A JSONException here only drops phoneNumber; the request still goes out with the
                // base fields.
                jsonContent.put("phoneNumber", PhoneInfoUtils.getLoginPhoneNum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsUserManage");
            paramsMap.put("methodName", "queryClubUser");
            // 创建请求
            BusinessRequest request = buildRequest(paramsMap, ResQueryClubUser.class, R.string.pro_QueryClubUsert);
            request.isShowProDialog = false;// 不显示正在准备数据界面
            request.isShowToast = false;
            request.reqTypeInt = 11;
            // The reply goes to this per-request ClubUserCallback, which stores the member level;
            // setResultCallback is not called here, so http keeps whatever callback it had.
            request.rCallback = new ClubUserCallback(this);
            http.startRequest(request);
        }
    }

    /**
     * Sends PcsUserManage.addClubUser for the login number with fixed validCode and memberLevel
     * values; it shares reqTypeInt 11 with queryClubUser, but this reply goes to the Context
     * callback.
     */
    public final void addClubUser() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        JSONObject jsonContent = buildBaseParams();
        try {
            jsonContent.put("phoneNumber", PhoneInfoUtils.getLoginPhoneNum());
            jsonContent.put("validCode", "777");
            jsonContent.put("memberLevel", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMap.put("jsonContent", jsonContent.toString());
        paramsMap.put("serviceName", "PcsUserManage");
        paramsMap.put("methodName", "addClubUser");
        // 创建请求
        BusinessRequest request = buildRequest(paramsMap, RingRespon.class, R.string.pro_QueryClubUsert);
        request.reqTypeInt = 11;
        http.setResultCallback(callback);
        http.startRequest(request);
    }

    /**
     * Sends a fixed platType; any exception, including a JSONException from put, is printed and
     * nothing is sent, because the send is inside the try.
     */
    public final void queryBannerType() {
        // 创建参数
        JSONObject jsonContent;
        try {
            jsonContent = buildBaseParams();
            jsonContent.put("platType", "2");
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsSystemManage");
            paramsMap.put("methodName", "queryBannerType");
            BusinessRequest request = buildRequest(paramsMap, BannerTypeRes.class, R.string.pro_ColorPrintBest);
            request.reqTypeInt = 0;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据bannerType查询banner下的铃音
     * 
     * @param bannerID banner类型的bannerID
     * @param startRecordNum
     * @param querySize
     * @param otherFlag
     */
    public final void queryBannerTonePage(String bannerID, int startRecordNum, int querySize, int otherFlag) {
        try {
            // One BusinessRequest is kept per bannerID, so paging the same banner reuses it; a
            // null bannerID is a valid HashMap key and is cached like any other.
            BusinessRequest request = requestCache.get(bannerID);
            if (request == null) {
                Map<String, Object> paramsMap = new HashMap<String, Object>();
                paramsMap.put("serviceName", "PcsToneProvide");
                paramsMap.put("methodName", "queryBannerTonePage");
                // The first call for a banner fixes serviceName, methodName, reqTypeInt 1 and
                // reqTypeStr; later calls change only reqTypeInt2 and jsonContent.
                request = buildRequest(paramsMap, ToneBannerBean.class, R.string.ring_get_toneInfo_pro);
                request.reqTypeInt = 1;
                request.reqTypeInt2 = otherFlag;
                request.reqTypeStr = bannerID;
                request.isShowProDialog = false;// 不显示准备数据的Dialog
                http.setResultCallback(callback);
                requestCache.put(bannerID, request);
            }
            // While reqState is true, the call sends nothing. Nothing in this class sets it back
            // to false, so until something does, every later call for this bannerID is dropped.
            if (!request.reqState) {
                request.reqState = true;// 将请求状态修改为执行中
                // Refreshed on every send because the cached request may still carry the flag from
                // an earlier page.
                request.reqTypeInt2 = otherFlag;
                http.setResultCallback(callback);
                // 创建参数
                JSONObject jsonContent = buildBaseParams();
                jsonContent.put("bannerID", bannerID);
                // Paging values are sent as strings: startRecordNum 20 and querySize 10 become
                // "20" and "10".
                jsonContent.put("startRecordNum", String.valueOf(startRecordNum));
                jsonContent.put("querySize", String.valueOf(querySize));
                // Overwrites the previous page's jsonContent in the cached paramsMap, with a fresh
                // seqNum and portalPwd from buildBaseParams.
                request.paramsMap.put("jsonContent", jsonContent.toString());
                http.startRequest(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询开通铃音服务
     * 
     * @param phoneNumbers 手机号码
     */
    private void checkOpen(String phoneNumbers, boolean isShow) {
        JSONObject jsonContent;
        try {
            jsonContent = buildBaseParams();
            jsonContent.put("phoneNumbers", phoneNumbers);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsUserManage");
            paramsMap.put("methodName", "checkOpen");
            BusinessRequest request = buildRequest(paramsMap, RingRespon.class, R.string.mes_check_open_ringtone);
            // reqTypeInt 4 and the queried numbers in reqTypeStr travel with the request object;
            // isShow only controls the progress dialog, which is the single difference between
            // checkOpenWithProgress and checkOpenSilently.
            request.reqTypeInt = 4;
            request.reqTypeStr = phoneNumbers;
            request.isShowProDialog = isShow;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询开通铃音服务
     * 
     * @param phoneNumbers 手机号码
     */
    public final void checkOpenWithProgress(String phoneNumbers) {
        checkOpen(phoneNumbers, true);
    }

    /**
     * 悄悄的检查开通铃音服务
     * 
     * @param phoneNumbers
     */
    public final void checkOpenSilently(String phoneNumbers) {
        checkOpen(phoneNumbers, false);
    }

    /**
     * 开通铃音服务
     * 
     * @param phoneNumber 手机号码
     * @param identifyCode
     */
    public final void openRingtone(String phoneNumber, String identifyCode) {
        try {
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("phoneNumber", phoneNumber);
            // identifyCode is sent as the pwd field.
            jsonContent.put("pwd", identifyCode);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsUserManage");
            paramsMap.put("methodName", "open");
            // No reqTypeInt is set, so the request keeps BusinessRequest's own value.
            BusinessRequest request = buildRequest(paramsMap, RingRespon.class, R.string.mes_open_ringtone);
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户所有的设置
     * 
     * @param isShowProDialog
     */
    public final void queryAllSetting(boolean isShowProDialog, String tempPhoneNumber) {
        try {
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("phoneNumber", tempPhoneNumber);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsToneProvide");
            paramsMap.put("methodName", "queryAllSetting");
            BusinessRequest request = buildRequest(paramsMap, AllSetToneRespBean.class, R.string.getting_ring_tone_data);
            request.isShowProDialog = isShowProDialog;
            // The toast follows the dialog flag, so a call with false shows neither.
            request.isShowToast = isShowProDialog;
            request.reqTypeInt = 10;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除个性铃音
     * 
     * @param personId
     */
    public final void delInboxTone(String personId) {
        try {
            // The phone number always comes from PhoneInfoUtils.getLoginPhoneNum; only personId
            // comes from the caller.
            String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("phoneNumber", loginPhoneNum);
            jsonContent.put("personId", personId);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsUserToneManage");
            paramsMap.put("methodName", "delInboxTone");
            BusinessRequest request = buildRequest(paramsMap, RingRespon.class, R.string.mes_del_ringtone);
            request.reqTypeInt = 9;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新铃音盒
     * 
     * @param setToneEvt 铃音Set对象
     */
    public final void setTone(SetToneEvt setToneEvt) {
        try {
            String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("resourceType", setToneEvt.getResourceType());
            jsonContent.put("toneSetType", setToneEvt.getToneSetType());
            // calledUserID is the login number here, whereas setToneSync takes it from
            // setToneEvt.getCalledUserID().
            jsonContent.put("calledUserID", loginPhoneNum);
            jsonContent.put("toneIDs", setToneEvt.getToneIDs());
            jsonContent.put("toneBoxID", setToneEvt.getToneBoxID());
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsUserToneManage");
            paramsMap.put("methodName", "setTone");
            BusinessRequest request = buildRequest(paramsMap, RingRespon.class, R.string.save_ring_and_box_to_service);
            request.reqTypeInt = 5;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询指定铃音盒状态
     * 
     * @param toneBoxID
     * @param otherFlag
     */
    public final void queryToneBoxById(String toneBoxID, int otherFlag) {
        try {
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("toneBoxID", toneBoxID);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsUserToneManage");
            paramsMap.put("methodName", "queryToneBoxById");
            BusinessRequest request = buildRequest(paramsMap, ToneBoxResBean.class, R.string.strLoading);
            request.reqTypeInt = 2;
            // otherFlag is not sent to the server; it only rides along in reqTypeInt2, as it does
            // in queryBannerTonePage.
            request.reqTypeInt2 = otherFlag;
            request.isShowProDialog = false; // 不显示dialog
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据关键词查询铃音
     * 
     * @param keyword
     * @param proDialogMsgId 进度框提示文字的资源id
     */
    public final void queryAllTone(String keyword, int proDialogMsgId) {
        try {
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("keyword", keyword);
            jsonContent.put("tops", 10);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsToneProvide");
            paramsMap.put("methodName", "queryAllTone");
            // A proDialogMsgId of 0 gets the default loading text from buildRequest.
            BusinessRequest request = buildRequest(paramsMap, QueryAllToneRes.class, proDialogMsgId);
            // Same server method as searchTones, but tagged 33 instead of 122 and without
            // queryFrom or pageNow.
            request.reqTypeInt = 33;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据铃音id获取铃音的信息
     * 
     * @param toneId
     */
    public final void queryToneById(String toneId) {
        try {
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("toneID", toneId);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsToneProvide");
            paramsMap.put("methodName", "queryToneById");
            BusinessRequest request = buildRequest(paramsMap, RingToneRes.class, R.string.getting_ring_tone_data);
            request.reqTypeInt = 15;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索铃音
     * 
     * @param keyword 搜索关键词
     * @param queryFrom 查询来源
     * @param pageNow 当前页数
     */
    public final void searchTones(String keyword, String queryFrom, int pageNow) {
        try {
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("keyword", keyword);
            jsonContent.put("tops", 10);
            jsonContent.put("queryFrom", queryFrom);
            // pageNow is sent as a JSON number, unlike the string paging values in
            // queryBannerTonePage.
            jsonContent.put("pageNow", pageNow);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsToneProvide");
            paramsMap.put("methodName", "queryAllTone");
            BusinessRequest request = buildRequest(paramsMap, QueryAllToneRes.class, R.string.msg_searching);
            request.reqTypeInt = 122;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订购单个铃音
     * 
     * @param ringToneEvt 铃音订购对象
     */
    public final void orderTone(OrderToneEvt ringToneEvt) {
        try {
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("phoneNumber", ringToneEvt.getPhoneNumber());
            jsonContent.put("resourceType", ringToneEvt.getResourceType());
            jsonContent.put("resourceID", ringToneEvt.getResourceID());
            jsonContent.put("toneSetType", ringToneEvt.getToneSetType());
            // Asynchronous orders carry version "C1.0"; orderToneSync sends the same fields
            // without it.
            jsonContent.put("version", "C1.0");
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsUserToneManage");
            paramsMap.put("methodName", "orderTone");
            BusinessRequest request = buildRequest(paramsMap, RingRespon.class, R.string.mes_order_ringtone);
            request.reqTypeInt = 6;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends PcsUserToneManage.presentTone with the sender, the recipients, the resource, validCode
     * and version "C1.0"; the reply is tagged reqTypeInt 8 and goes to the Context callback.
     */
    public final void presentTone(PreasentToneEvt preasentToneEvt) {
        try {
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("fromUserPhoneNumber", preasentToneEvt.getFromUserPhoneNumber());
            jsonContent.put("toUserPhoneNumbers", preasentToneEvt.getToUserPhoneNumbers());
            jsonContent.put("resourceID", preasentToneEvt.getResourceID());
            jsonContent.put("validCode", preasentToneEvt.getValidCode());
            jsonContent.put("version", "C1.0");
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsUserToneManage");
            paramsMap.put("methodName", "presentTone");
            BusinessRequest request = buildRequest(paramsMap, RingRespon.class, R.string.mes_send_ringtone);
            request.reqTypeInt = 8;
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取热词
     */
    public final void querySearch() {
        try {
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("tops", 8);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("jsonContent", jsonContent.toString());
            paramsMap.put("serviceName", "PcsToneProvide");
            paramsMap.put("methodName", "querySearch");
            BusinessRequest request = buildRequest(paramsMap, SearchRingResBean.class, R.string.ring_get_toneInfo_pro);
            // No reqTypeInt is set here either.
            http.setResultCallback(callback);
            http.startRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other asynchronous calls, the body is one JSON string in paramsJSON rather than a
     * paramsMap, so buildRequest is not used. The caller's callback replaces the Context one on
     * http and stays there until another method calls setResultCallback.
     */
    public final void queryPersonalRecommend(BusinessHttp.ResultCallback _callback) {
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("serviceName", "PcsToneProvide");
            paramsJSON.put("methodName", "personToneReco");
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("phoneNumber", PhoneInfoUtils.getLoginPhoneNum());
            paramsJSON.put("jsonContent", jsonContent.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BusinessRequest request = new BusinessRequest();
        request.url = ServerConfig2.address("http://fj.12530.com/rbtClientJsonServ");
        request.proDialogMsgId = R.string.strLoading;
        request.paramsJSON = paramsJSON.toString();
        request.classResult = GuessYouLikeBean.class;
        request.requestType = 3;
        http.setResultCallback(_callback);
        http.startRequest(request);
    }

    /**
     * 同步方法，查询开通铃音服务
     * 
     * @param phoneNumber
     * @return
     */
    public static RingRespon fetchCheckOpen(String phoneNumber) {
        try {
            // The body has serviceName and methodName at the top level and jsonContent nested as a
            // string, the same shape the asynchronous calls spread over paramsMap.
            JSONObject totalJson = new JSONObject();
            totalJson.put("serviceName", "PcsUserManage");
            totalJson.put("methodName", "checkOpen");
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("phoneNumbers", phoneNumber);
            totalJson.put("jsonContent", jsonContent.toString());
            // The calling thread waits for the post; an empty response or any exception yields
            // null instead of a parsed RingRespon.
            String response = NetUtils.doHttpPost(ServerConfig2.address("http://fj.12530.com/rbtClientJsonServ"), totalJson.toString(), true);
            if (!TextUtils.isEmpty(response)) {
                return JsonHelper.parse(response, RingRespon.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 同步方法，查询用户所有的设置
     * 
     * @param phoneNumber
     * @return
     */
    public static AllSetToneRespBean fetchAllSetting(String phoneNumber) {
        try {
            JSONObject totalJson = new JSONObject();
            totalJson.put("serviceName", "PcsToneProvide");
            totalJson.put("methodName", "queryAllSetting");
            JSONObject jsonContent = buildBaseParams();
            jsonContent.put("phoneNumber", phoneNumber);
            totalJson.put("jsonContent", jsonContent.toString());
            // Same synchronous pattern as fetchCheckOpen: null on an empty reply or on any
            // exception.
            String response = NetUtils.doHttpPost(ServerConfig2.address("http://fj.12530.com/rbtClientJsonServ"), totalJson.toString(), true);
            if (!TextUtils.isEmpty(response)) {
                return JsonHelper.parse(response, AllSetToneRespBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 同步方法，进行订购
     */
    public static boolean orderToneSync(String ringId, String telNum, String setType) {
        // Stays false when any argument is null, the response is empty, parsing or isSuccess
        // throws, or the server reports failure.
        boolean isOrder = false;
        try {
            if (telNum != null && ringId != null && setType != null) {
                // RingUtil builds the order fields from ringId and setType; only the phone number
                // is set here.
                OrderToneEvt orderToneEvt = RingUtil.getOrderRingToneEvt(true, ringId, setType);
                orderToneEvt.setPhoneNumber(telNum);
                JSONObject totalJson = new JSONObject();
                totalJson.put("serviceName", "PcsUserToneManage");
                totalJson.put("methodName", "orderTone");
                JSONObject jsonContent = buildBaseParams();
                jsonContent.put("phoneNumber", orderToneEvt.getPhoneNumber());
                jsonContent.put("resourceType", orderToneEvt.getResourceType());
                jsonContent.put("resourceID", orderToneEvt.getResourceID());
                jsonContent.put("toneSetType", orderToneEvt.getToneSetType());
                totalJson.put("jsonContent", jsonContent.toString());
                String response = NetUtils.doHttpPost(ServerConfig2.address("http://fj.12530.com/rbtClientJsonServ"), totalJson.toString(), true);
                if (!TextUtils.isEmpty(response)) {
                    RingRespon ringResponse = JsonHelper.parse(response, RingRespon.class);
                    isOrder = ringResponse.isSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOrder;
    }

    /**
     * 同步方法，设置铃音
     */
    public static boolean setToneSync(SetToneEvt setToneEvt) {
        // Stays false for a null setToneEvt, an empty response, any exception or an unsuccessful
        // reply.
        boolean isOrder = false;
        try {
            if (setToneEvt != null) {
                JSONObject totalJson = new JSONObject();
                totalJson.put("serviceName", "PcsUserToneManage");
                totalJson.put("methodName", "setTone");
                JSONObject jsonContent = buildBaseParams();
                jsonContent.put("resourceType", setToneEvt.getResourceType());
                jsonContent.put("toneSetType", setToneEvt.getToneSetType());
                jsonContent.put("calledUserID", setToneEvt.getCalledUserID());
                jsonContent.put("toneIDs", setToneEvt.getToneIDs());
                jsonContent.put("toneBoxID", setToneEvt.getToneBoxID());
                totalJson.put("jsonContent", jsonContent.toString());
                String response = NetUtils.doHttpPost(ServerConfig2.address("http://fj.12530.com/rbtClientJsonServ"), totalJson.toString(), true);
                if (!TextUtils.isEmpty(response)) {
                    RingRespon ringResponse = JsonHelper.parse(response, RingRespon.class);
                    isOrder = ringResponse.isSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOrder;
    }

    /**
     * 创建基本参数
     */
    private static JSONObject buildBaseParams() {
        JSONObject jsonContent = new JSONObject();
        try {
            DesUtil util = new DesUtil("YOUR_DES_KEY");
            // Gives an eight-digit, zero-padded sequence number: nextInt gives 0..99999999, adding
            // 100000000 makes a nine-digit number starting with 1, and substring(1) drops that 1.
            // For example, 42 becomes 100000042, then "00000042".
            String seqNum = String.valueOf(100000000 + SEQ_RANDOM.nextInt(100000000)).substring(1);
            // portalPwd is the MD5 of the portal secret followed by seqNum, so it changes with
            // every seqNum and is sent together with it.
            String portalPwd = util.md5("YOUR_PORTAL_SECRET" + seqNum);
            jsonContent.put("portalPwd", portalPwd);
            jsonContent.put("seqNum", seqNum);
            jsonContent.put("portalAccount", "YOUR_PORTAL_ACCOUNT");

        } catch (Exception e) {
        }
        // Exceptions are swallowed, so a failure can return an object missing some of portalPwd,
        // seqNum and portalAccount, and callers never see the error.
        return jsonContent;
    }
}
