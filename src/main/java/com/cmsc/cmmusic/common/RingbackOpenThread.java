/*
 * Background thread that fetches the ringbackOpen order policy. It accepts codes "000000" and
 * "100100"; any other code goes back as a Result. An accepted policy either posts the verify-code
 * view or becomes a RingMakerView with user info, which is posted as the activity content. An
 * exception returns a Result holding the exception message, and finally dismisses progress.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;
import com.cmsc.cmmusic.common.model.OrderPolicy;
import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.UserInfo;
import com.cmsc.cmmusic.common.model.UserInfoResult;

/**
 * 获取彩铃回铃音(开通)产品信息
 */
final class RingbackOpenThread extends Thread {
	RingbackOpenThread(CMMusicActivity activity, String serviceId, boolean activeCheck, Bundle args) {
		this.activity = activity;
		this.serviceId = serviceId;
		this.activeCheck = activeCheck;
		this.params = args;
	}

	public final void run() {
		try {
			OrderPolicy ret = CmmusicApi.queryOrderPolicy(this.activity, this.serviceId,
					OrderPolicy.ProductType.ringbackOpen, this.activeCheck);
			if ((!"000000".equals(ret.getResCode())) && (!"100100".equals(ret.getResCode()))) {
				Result result = new Result();
				result.setResCode(ret.getResCode());
				result.setResMsg(ret.getResMsg());
				this.activity.returnResult(result);
				return;
			}

			if (OrderPolicy.OrderType.verifyCode == ret.getOrderType()) {
				this.activity.handler.post(new RingbackVerifyRunnable(this));
				return;
			}

			// A failed or null user lookup is tolerated, so the ring view still appears, only
			// without user info.
			try {		
				// 查询用户信息, 未找到用户时按等级"0"处理
				UserInfoResult userInfoResult = CmmusicApi.queryUserInfo(this.activity);
				 if (userInfoResult != null) {
					 UserInfo userInfo;
				
					 if ("301001".equals(userInfoResult.getResCode())) {
						 userInfo = new UserInfo();
						 userInfo.setMemLevel("0");
					 } else {
						 userInfo = userInfoResult.getUserInfo();
					 }
				
					 ret.setUserInfo(userInfo);
				 }
			} catch (Exception e) {
				e.fillInStackTrace();
			}

			// Writes the policy's mobile number into the caller's bundle under "phoneNum" before
			// RingMakerView receives it, so the bundle passed in is modified.
			this.params.putString("phoneNum", ret.getMobile());
			RingMakerView policyView = new RingMakerView(this.activity, this.params, ret);
			this.activity.handler.post(new SetRingbackContentRunnable(this, policyView));
		} catch (Exception e) {
			e.printStackTrace();
			Result result = new Result();
			result.setResMsg(e.getMessage());
			this.activity.returnResult(result);
		} finally {
			this.activity.dismissProgress();
		}
	}

	final CMMusicActivity activity;
	private final boolean activeCheck;
	private final String serviceId;
	private final Bundle params;
}
