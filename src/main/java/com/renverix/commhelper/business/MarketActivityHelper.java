/*
 * Single entry point for marketing actions: sharing, daily and caiyin login records, lottery info
 * and results, and the market record. Each entry method lazily creates the shared static
 * MarketRequestManager with this helper as its result callback, then starts a request. Replies
 * come back to onSuccess, which branches on reqTypeInt. Share replies notify the stored
 * SmsLoadCallback, and login replies save today's date so the due check fails for the rest of the
 * day. Lottery replies are forwarded to the ActionDispatcher given by setListener.
 */
package com.renverix.commhelper.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.marketactivity.res.BehaviorRecordResp;
import com.renverix.commhelper.components.ActionDispatcher;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.components.floatwindow.LottorVisibleService;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.netmonitor.NetBossActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 营销活动助手。可对多个营销活动进行统一管理操作
 *
 */
public final class MarketActivityHelper implements BusinessHttp.ResultCallback {

	/**
	 * Held only until a share record succeeds; it is cleared after one notification.
	 */
	private SmsLoadCallback shareCallback;// 分享的回调接口
	private static MarketActivityHelper instance;
	/**
	 * Static and shared with ShareResultListener. The first entry method to run creates it with
	 * this helper as its callback and keeps the application context.
	 */
	static MarketRequestManager requestManager;
	/**
	 * Receives the lottery info (99) and lottery result (100) replies; when null, those replies
	 * are dropped.
	 */
	private ActionDispatcher listener;

	public static MarketActivityHelper getInstance() {
		if (instance == null)
			instance = new MarketActivityHelper();
		return instance;
	}

	/**
	 * 点击分享
	 */
	public final void onClickShare(Activity context, SmsLoadCallback callback) {
		shareCallback = callback;
		onClickShare(context);
	}

	/**
	 * 点击分享
	 */
	public final void onClickShare(Activity context) {
		StatisiticUtil.functiontSatistics(context, "setting_share");
		// The manager must exist before the dialog opens, because ShareResultListener calls
		// recordShare on this static field directly.
		if (requestManager == null) {
			requestManager = new MarketRequestManager(context.getApplicationContext());
			requestManager.setResultCallback(this);
		}
		String phoneNumber = PhoneInfoUtils.getLoginPhoneNum();
		UMSocialService mController = ShareHelper.createShareService(context);
		SocializeListeners.SnsPostListener listener = new ShareResultListener(this, phoneNumber);
		// 设置分享监听器
		mController.registerListener(listener);

		mController.openShare(context, false);
	}



	/**
	 * 每日首次登录
	 * 
	 * @param context
	 */
	public final void onCaiyinLogin(Context context) {
		// The due check is static and reads preferences, so it runs before any manager exists;
		// recordCaiyinLogin checks it again.
		if (MarketRequestManager.isCaiyinLoginDue(context)) {
			if (requestManager == null) {
				requestManager = new MarketRequestManager(context.getApplicationContext());
				requestManager.setResultCallback(this);
			}
			requestManager.recordCaiyinLogin(PhoneInfoUtils.getLoginPhoneNum());
		}
	}

	public final void onDailyLogin(Context context) {
		if (MarketRequestManager.isDailyLoginDue(context)) {
			if (requestManager == null) {
				requestManager = new MarketRequestManager(context.getApplicationContext());
				requestManager.setResultCallback(this);
			}
			requestManager.recordDailyLogin(PhoneInfoUtils.getLoginPhoneNum());
		}
	}

	/**
	 * Picks the first available title: the loaded free product's name, then the saved preference,
	 * then the online config parameter. It returns null when context is null or none of them is
	 * set.
	 */
	public static String getFreeFlowTitle(Context context) {
		String freeFlowTitle = null;
		if (context == null) {
			return freeFlowTitle;
		} else {
			if (NetBossActivity.freeProduct != null) {
				freeFlowTitle = NetBossActivity.freeProduct.deal_id_name;
			} else if (!TextUtils.isEmpty(SharedPreferencesUtils
					.getInstance(context).getValueString(
							"free_flow_title"))) {
				freeFlowTitle = SharedPreferencesUtils.getInstance(context)
						.getValueString(
								"free_flow_title");
			} else if (!TextUtils.isEmpty(MobclickAgent.getConfigParams(
					context, "free_flow_title"))) {
				freeFlowTitle = MobclickAgent.getConfigParams(context,
						"free_flow_title");
			}

		}
		return freeFlowTitle;

	}

	/**
	 * 请求抽奖相关信息
	 */
	public final void requestLottorInfo(Context context) {
		if (requestManager == null) {
			requestManager = new MarketRequestManager(context.getApplicationContext());
			requestManager.setResultCallback(this);
		}
		requestManager.requestLottorInfo();
	}

	/**
	 * Gets market record for.
	 *
	 * @param context
	 *            the context
	 */
	public final void requestMarketRecordFor(Context context) {
		if (requestManager == null) {
			requestManager = new MarketRequestManager(context.getApplicationContext());
			requestManager.setResultCallback(this);
		}
		// A null callback makes the manager attach a UserMarketResultCallback to this request.
		requestManager.requestMarketRecord(null);
	}

	/**
	 * Enter laidianxiu.
	 *
	 * @param context
	 *            the context.
	 */
	public final void enterLaidianxiu(Context context) {
		if (requestManager == null) {
			requestManager = new MarketRequestManager(context.getApplicationContext());
			requestManager.setResultCallback(this);
		}
		requestManager.requestLottorResult();
		StatisiticUtil.functiontSatistics(context, "enter_laidianxiu");

	}

	public final void setListener(ActionDispatcher listener) {
		this.listener = listener;
	}

	/**
	 * 成功后
	 */
	@Override
	public void onSuccess(BusinessRequest param, Object object) {
		Object body = object;
		// Type 8 is the share record sent by recordShare.
		if (param.reqTypeInt == Integer.valueOf("8")) {
			BehaviorRecordResp resp = (BehaviorRecordResp) body;
			if (resp.rtnCode == 0 && shareCallback != null) {
				shareCallback.onInitFinished(0);
				shareCallback = null;
			}
		} else if (param.reqTypeInt == Integer
				.valueOf("7")) {
			// Type 7 is the daily login record; saving the day makes isDailyLoginDue false until
			// the date changes.
			if (MarketActivityHelper.requestManager != null) {
				MarketActivityHelper.requestManager.saveLastLoginDay();
				LottorVisibleService
						.startLottorService(CommHelperApp.appContext);
			}

		} else if (param.reqTypeInt == 99) {
			if (listener != null) {
				listener.dispatch(99, body);
			}
		} else if (param.reqTypeInt == 100) {
			if (listener != null) {
				listener.dispatch(100, body);
			}
		} else if (param.reqTypeInt == Integer
				.valueOf("10")) {
			// Type 10 is the caiyin login record, tracked under its own day key.
			if (MarketActivityHelper.requestManager != null) {
				MarketActivityHelper.requestManager.saveCaiyinLoginDay();
			}
		}

	}

	/**
	 * 调用接口前
	 */
	@Override
	public void onPreExecute(BusinessRequest param) {
	}

	/**
	 * 调用接口失败
	 */
	@Override
	public void onError(BusinessRequest param, Object object) {
	}

}
