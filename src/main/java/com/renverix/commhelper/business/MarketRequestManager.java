/*
 * Builds and sends the marketing HTTP requests and tracks which once-a-day actions are already
 * done. Instance methods reuse one cached BusinessRequest per kind: they fill its fixed fields on
 * first use, refresh the phone-dependent fields on every call, and send it through one
 * BusinessHttp. Static methods cover the daily market list, one-off and cached behavior reports
 * (each with its own callback), and the per-day preference keys. The constructor stores the
 * application context in a static field that the static save methods read, so an instance must be
 * built before they run.
 */
package com.renverix.commhelper.business;

import android.content.Context;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.marketactivity.req.BehaviorRecordRequest;
import com.renverix.commhelper.bean.marketactivity.req.ReqMarketList;
import com.renverix.commhelper.bean.marketactivity.req.UserLottorInfoRequest;
import com.renverix.commhelper.bean.marketactivity.req.param.BehaviorRecordData;
import com.renverix.commhelper.bean.marketactivity.res.BehaviorRecordResp;
import com.renverix.commhelper.bean.marketactivity.res.LottorResultResponse;
import com.renverix.commhelper.bean.marketactivity.res.ResMarketList;
import com.renverix.commhelper.bean.marketactivity.res.UserLottorInfoResponse;
import com.renverix.commhelper.bean.marketactivity.res.UserMarketResultResponse;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

import java.util.ArrayList;
import java.util.Date;

/**
 * 用来统一管理营销活动相关的请求
 */
public class MarketRequestManager {

	private static final String logTag = MarketRequestManager.class.getSimpleName();
	/**
	 * Each is built on first use and then reused, with only the per-call fields rewritten.
	 */
	private BusinessRequest behaviorRequest;
	private BusinessRequest marketRequest;
	private BusinessRequest lottorResultRequest;
	private BusinessRequest lottorInfoRequest;

	private BusinessHttp http;
	/**
	 * Static and overwritten by each new instance; saveLastLoginDay and saveCaiyinLoginDay read
	 * it.
	 */
	static Context appContext;
	private static String defaultValue = "";
	/**
	 * Handed to http only when a cached request is first built, so it must be set before the first
	 * send; MarketActivityHelper sets it right after construction.
	 */
	private BusinessHttp.ResultCallback resultCallback;

	public MarketRequestManager(Context context) {
		appContext = context;
		http = new BusinessHttp(context);
	}
	
	public final void recordShare(String telephone) {
		// Type 8 also becomes reqTypeInt, which MarketActivityHelper.onSuccess uses to notify the
		// share callback.
		sendBehaviorRecord(telephone, "8", defaultValue,
				PhoneInfoUtils.getImsi());
	}

	private void sendBehaviorRecord(String telephone, String type,
			String productId, String imsi) {
		if (behaviorRequest == null) {
			behaviorRequest = new BusinessRequest();
			behaviorRequest.jiaMi = true;
			behaviorRequest.isShowProDialog = false;
			behaviorRequest.isShowToast = false;
			BehaviorRecordRequest param = new BehaviorRecordRequest();
			param.prmIn.packagename = CommHelperApp.appContext.getPackageName();
			param.prmIn.imei = PhoneInfoUtils.getImei();
			behaviorRequest.paramsObject = param;
			behaviorRequest.classResult = BehaviorRecordResp.class;
			http.setResultCallback(resultCallback);
		}

		// The type string doubles as the numeric request type; for example, "7" gives reqTypeInt
		// 7. It must parse as an int, or valueOf throws NumberFormatException.
		behaviorRequest.reqTypeInt = Integer.valueOf(type);
		BehaviorRecordRequest param = (BehaviorRecordRequest) behaviorRequest.paramsObject;
		param.prmIn.ordertype = type;
		param.prmIn.orderproductid = productId;
		param.prmIn.remark = imsi;
		param.prmIn.fromtelphone = telephone;
		http.startRequest(behaviorRequest);
	}

	/**
	 * Fields set only on first build, such as packagename, imei and act, stay fixed. The phone
	 * number is read again on every call, so a new login is picked up.
	 */
	public final void requestLottorInfo() {
		if (lottorInfoRequest == null) {
			lottorInfoRequest = new BusinessRequest();
			lottorInfoRequest.jiaMi = true;
			lottorInfoRequest.isShowProDialog = false;
			UserLottorInfoRequest param = new UserLottorInfoRequest();
			param.prmIn.packagename = CommHelperApp.appContext.getPackageName();
			param.prmIn.imei = PhoneInfoUtils.getImei();
			lottorInfoRequest.paramsObject = param;
			lottorInfoRequest.classResult = UserLottorInfoResponse.class;
			param.act = 65;
			http.setResultCallback(resultCallback);
		}
		lottorInfoRequest.reqTypeInt = 99;
		UserLottorInfoRequest param = (UserLottorInfoRequest) lottorInfoRequest.paramsObject;
		param.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
		param.prmIn.mobile = PhoneInfoUtils.getLoginPhoneNum();
		http.startRequest(lottorInfoRequest);
	}

	public final void requestMarketRecord(BusinessHttp.ResultCallback callback) {
		System.out.println("enter getMarketRecord");
		if (marketRequest == null) {
			marketRequest = new BusinessRequest();
			marketRequest.jiaMi = true;
			marketRequest.isShowToast = false;
			marketRequest.isShowProDialog = false;
			UserLottorInfoRequest param = new UserLottorInfoRequest();
			param.prmIn.packagename = CommHelperApp.appContext.getPackageName();
			param.prmIn.imei = PhoneInfoUtils.getImei();
			marketRequest.paramsObject = param;
			marketRequest.reqTypeInt = 68;
			marketRequest.classResult = UserMarketResultResponse.class;
			param.act = 68;
		}
		// This request carries its own rCallback: the given one, or a UserMarketResultCallback
		// when the argument is null.
		if (callback == null) {
			marketRequest.rCallback = new UserMarketResultCallback(this);
		} else {
			marketRequest.rCallback = callback;
		}

		marketRequest.reqTypeInt = 68;
		UserLottorInfoRequest param = (UserLottorInfoRequest) marketRequest.paramsObject;
		param.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
		param.prmIn.mobile = PhoneInfoUtils.getLoginPhoneNum();
		http.startRequest(marketRequest);

	}

	public final void requestLottorResult() {
		if (lottorResultRequest == null) {
			lottorResultRequest = new BusinessRequest();
			lottorResultRequest.jiaMi = true;
			lottorResultRequest.isShowToast = false;
			lottorResultRequest.isShowProDialog = false;
			UserLottorInfoRequest param = new UserLottorInfoRequest();
			param.prmIn.packagename = CommHelperApp.appContext.getPackageName();
			param.prmIn.imei = PhoneInfoUtils.getImei();
			lottorResultRequest.paramsObject = param;
			lottorResultRequest.classResult = LottorResultResponse.class;
			param.act = 66;
			http.setResultCallback(resultCallback);
		}
		lottorResultRequest.reqTypeInt = 100;
		UserLottorInfoRequest param = (UserLottorInfoRequest) lottorResultRequest.paramsObject;
		param.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
		param.prmIn.mobile = PhoneInfoUtils.getLoginPhoneNum();
		http.startRequest(lottorResultRequest);

	}

	/**
	 * 请求奖品列表【每天一次】
	 */
	public static void requestMarketList(BusinessHttp.ResultCallback callback) {
		// Skips the request when the stored insert date equals today. MarketListCallback writes
		// that date, so with a caller-supplied callback the check passes again on the next call
		// unless that callback writes it too.
		String today = DateUtils.getToday();
		String lastInsertDate = PreferenceHelper.getInstance()
				.getStringOrEmpty("market_list_insert_date");
		if (!today.equals(lastInsertDate)) {
			BusinessRequest param = new BusinessRequest();
			param.isShowProDialog = false;
			param.isShowToast = false;
			param.classResult = ResMarketList.class;
			param.jiaMi = true;
			ReqMarketList requestParam = new ReqMarketList();
			requestParam.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
			requestParam.prmIn.imei = PhoneInfoUtils.getImei();
			requestParam.prmIn.packagename = CommHelperApp.appContext
					.getPackageName();
			param.paramsObject = requestParam;
			param.reqTypeInt = 1051;
			if (callback == null) {
				param.rCallback = new MarketListCallback();
			} else {
				param.rCallback = callback;
			}
			// Uses a new BusinessHttp on each call, separate from any instance's http.
			BusinessHttp http = new BusinessHttp(CommHelperApp.appContext);
			http.startRequest(param);
		}
	}

	/**
	 * Any exception while building or sending is caught and printed, so the caller sees no
	 * failure; productId and remark stay unset when null.
	 */
	public static void reportBehavior(BusinessHttp http, String type,
			String productId, String remark) {
		try {
			BehaviorRecordRequest param = new BehaviorRecordRequest();
			param.prmIn.packagename = CommHelperApp.appContext.getPackageName();
			param.prmIn.imei = PhoneInfoUtils.getImei();
			param.prmIn.ordertype = type;
			param.prmIn.ordertime = DateUtils.dateToStr(new Date());
			if(productId != null) {
				param.prmIn.orderproductid = productId;
			}
			if(remark != null) {
				param.prmIn.remark = remark;
			}
			param.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
			postBehaviorRequest(http, param);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void uploadCachedBehaviors(Context context) {
		AwardDbHelper dbHelper = AwardDbHelper.getInstance();
		// Each stored record is resent as is, and its BehaviorRecordCallback stores it again with
		// state 1 or 0.
		ArrayList<BehaviorRecordData> list = dbHelper.queryUnsentBuyRecords();
		if (ListUtils.isEmpty(list)) {
			return;
		}
		BusinessHttp http = new BusinessHttp(context);
		for (BehaviorRecordData record : list) {
			BehaviorRecordRequest param = new BehaviorRecordRequest();
			param.prmIn = record;
			postBehaviorRequest(http, param);
		}
	}

	private static void postBehaviorRequest(BusinessHttp http,
			BehaviorRecordRequest body) {

		// Every post gets a new BehaviorRecordCallback, which saves the record with its outcome;
		// reqTypeInt is not set here.
		BusinessRequest param = new BusinessRequest();
		param.jiaMi = true;
		param.isShowProDialog = false;
		param.paramsObject = body;
		param.classResult = BehaviorRecordResp.class;
		param.rCallback = new BehaviorRecordCallback();
		http.startRequest(param);
	}
	
	public final void recordDailyLogin(String phoneNumber) {
		// An empty phone number does nothing; when today is already recorded, resultCallback
		// receives onError(null, null) instead of a request being sent.
		if (!TextUtils.isEmpty(phoneNumber)) {
			if (isDailyLoginDue(appContext)) {
				sendBehaviorRecord(phoneNumber,
						"7",
						defaultValue, PhoneInfoUtils.getImsi());
			} else if (resultCallback != null) {
				resultCallback.onError(null, null);
			}
		}
	}

	public final void recordCaiyinLogin(String phoneNumber) {
		if (!TextUtils.isEmpty(phoneNumber)) {
			if (isCaiyinLoginDue(appContext)) {
				sendBehaviorRecord(phoneNumber,
						"10", defaultValue,
						PhoneInfoUtils.getImsi());
			} else if (resultCallback != null) {
				resultCallback.onError(null, null);
			}
		}
	}
	
	/**
	 * Due unless the stored day equals today's date string; a missing key reads back as
	 * defaultValue.
	 */
	public static boolean isCaiyinLoginDue(Context context) {
		String localDay = readPref(context, "caiyinLoginDay");
		return localDay.equals(defaultValue) || !localDay.equals(DateUtils.getToday());
	}

	public static boolean isDailyLoginDue(Context context) {
		String localDay = readPref(context, "lastLoginDay");
		return localDay.equals(defaultValue) || !localDay.equals(DateUtils.getToday());
	}

	private static String readPref(Context context, String key) {
		return SharedPreferencesUtils.getInstance(context).getValueString(key, defaultValue);
	}

	/**
	 * Reads the static appContext, so a manager must have been constructed first.
	 */
	public static void saveCaiyinLoginDay() {
		SharedPreferencesUtils.getInstance(appContext).submitString("caiyinLoginDay", DateUtils.getToday());
	}
	
	public static void saveLastLoginDay() {
		SharedPreferencesUtils.getInstance(appContext).submitString("lastLoginDay", DateUtils.getToday());
	}

	/**
	 * The lottery day is kept under its own key, and these two methods take the context as an
	 * argument, unlike the login-day savers.
	 */
	public static String getLastLottorDay(Context context) {
		return SharedPreferencesUtils.getInstance(context).getValueString("lastLottorDay", defaultValue);
	}

	public static void saveLastLottorDay(Context context) {
		SharedPreferencesUtils.getInstance(context).submitString("lastLottorDay", DateUtils.getToday());
	}

	public final void setResultCallback(BusinessHttp.ResultCallback callback) {
		this.resultCallback = callback;
	}

}
