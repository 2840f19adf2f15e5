/*
 * Background thread that decides how a monthly video product is ordered and then shows the
 * matching screen. With no network the policy is SMS. On CMWAP, with a device key, or on mobile
 * data, the policy is queried from the server for the given serviceIds. Otherwise the activeCheck
 * flag chooses SMS or verify code. Accepted policies lead to a verify-code, SMS or OpenMvMonthView
 * screen posted to the activity handler, rejected ones go to returnResult, and finally dismisses
 * progress.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;
import android.util.Log;
import com.cmsc.cmmusic.common.model.MVMonthPolicy;
import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.UserInfo;
import com.cmsc.cmmusic.common.model.UserInfoResult;
import com.cmsc.cmmusic.state.NetworkMode;
import com.cmsc.cmmusic.state.NetworkInfo2;

/**
 * 获取包月产品购买信息
 */
final class OrderPolicyThread extends Thread {
	OrderPolicyThread(CMMusicActivity activity, Bundle params, boolean activeCheck, int curType) {
		this.activity = activity;
		this.args = params;
		this.flag = activeCheck;
		this.reqType = curType;
	}

	public final void run() {
		try {
			
	           CMMusicActivity activity = this.activity;
	            Bundle bundle = this.args;
	            
	            String[] serviceIds = bundle.getStringArray("serviceIds");
	            boolean isAutoActive = flag;
	            MVMonthPolicy policy = new MVMonthPolicy();

	            if (!NetworkInfo2.isNetworkAvailable(activity)) {
	                // 未连接网络，以短信形式订购

	                Log.d("getOrderPolicy", "not Connected");

	                policy.setResCode("000000");
	                policy.setAuthType(MVMonthPolicy.AuthType.sms);
	                
	            } else if ("CMWAP".equals(NetworkInfo2.getApnType(activity))
	                    || CmmusicApi.hasDeviceKey(activity)
	                    || NetworkMode.isMobileNetwork(activity)) {
	                // 通过网络查询包月订购信息
	                Log.d("initCheck", "Connected by net");

	                if (serviceIds != null) {
	                    // Builds one element per id: ids {"a","b"} give
	                    // <serviceId>a</serviceId><serviceId>b</serviceId>, which wrapRequestXml
	                    // then wraps before the post.
	                    StringBuilder idsBuilder = new StringBuilder();
	                    for (String sid : serviceIds) {
	                        idsBuilder.append("<serviceId>" + sid + "</serviceId>");
	                    }

	                    // 获取包月计费类型
	                    policy = CmmusicApi
	                            .parseOrderInfo(HttpRequestHelper
	                                    .postString(
	                                            activity,
	                                            "http://203.0.113.10:90/wapServer/1.0/mv/query",
	                                            CmmusicApi.wrapRequestXml(idsBuilder
	                                                    .toString())));

	                    Log.d("getMvMonthPolicy", policy.toString());
	                } else {
	                    // With no serviceIds no policy can be queried, so a Result is returned here.
	                    Result noIdsResult = new Result();
	                    noIdsResult.setResMsg("未找到指定的包月类型！");
	                    activity.returnResult(noIdsResult);
	                    return;
	                }
	            } else {
	                // 使用非WAP网络形式
	                if (isAutoActive) {
	                    // 以短信形式订购
	                    policy.setResCode("000000");
	                    policy.setAuthType(MVMonthPolicy.AuthType.sms);
	                } else {
	                    // 以验证码形式订购
	                    policy.setResCode("000000");
	                    policy.setAuthType(MVMonthPolicy.AuthType.verifyCode);
	                }
	            }
			// Only "000000" and "300002" go on; any other code is returned as a Result.
			if ((!"000000".equals(policy.getResCode())) && (!"300002".equals(policy.getResCode()))) {
				Result result = new Result();
				result.setResCode(policy.getResCode());
				result.setResMsg(policy.getResMsg());
				activity.returnResult(result);
				return;
			}

			// Policies from the offline and non-WAP branches always stop at one of these two
			// checks, since those branches set sms or verifyCode; only a server-parsed policy can
			// go further.
			if (MVMonthPolicy.AuthType.verifyCode == policy.getAuthType()) {
				this.activity.handler.post(new VerifyCodeRunnable2(this));
				return;
			}
			if (MVMonthPolicy.AuthType.sms == policy.getAuthType()) {
				// Passes the caller's bundle and request type on, and SmsOrderRunnable stores that
				// type in the bundle.
				this.activity.handler.post(new SmsOrderRunnable(this, this.args, this.reqType));
				return;
			}

			// A server policy without order infos yields an error Result that carries the server's
			// code.
			if (policy.getMVOrderInfos() == null) {
				Result retVal = new Result();
				retVal.setResCode(policy.getResCode());
				retVal.setResMsg("未找到指定的包月类型！");
				activity.returnResult(retVal);
				return;
			}

			// When isWithoutType2Order() is true, the Result reports the type as already open and
			// no view is shown.
			if(policy.isWithoutType2Order())
			{
			    Result result = new Result();
                result.setResCode(policy.getResCode());
                result.setResMsg("指定的包月类型已开通！");
                activity.returnResult(result);
                return;
			}
			
			// A failed or null user lookup does not stop the flow; the policy view is still shown,
			// just without user info.
			try {
				// 查询用户信息, 未找到用户时按等级"0"处理
				UserInfoResult userInfoResult = CmmusicApi.queryUserInfo(activity);
				 if (userInfoResult != null) {
		                UserInfo userInfo;
		                if ("301001".equals(userInfoResult.getResCode())) {
		                    userInfo = new UserInfo();
		                    userInfo.setMemLevel("0");
		                } else {
		                    userInfo = userInfoResult.getUserInfo();
		                }

		                policy.setUserInfo(userInfo);
		            }
			} catch (Exception e) {
				e.fillInStackTrace();
			}

			OpenMvMonthView policyView = new OpenMvMonthView(activity, this.args, policy);
			this.activity.handler.post(new PolicyViewRunnable(this, policyView));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Also runs after each early return above.
			this.activity.dismissProgress();
		}
	}

	final CMMusicActivity activity;
	private final boolean flag;
	private final Bundle args;
	private final int reqType;
}
