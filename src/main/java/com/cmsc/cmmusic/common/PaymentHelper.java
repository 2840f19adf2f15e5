/*
 * Static payment helpers: queryUserInfo fetches the user's info through CmmusicApi, and
 * startPrioritySmsOrder opens order type 6 in CMMusicActivity with only the PrioritySMS flag in
 * its bundle.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;

import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.UserInfoResult;

/**
 * 支付帮助类
 */
public final class PaymentHelper {
	public static UserInfoResult queryUserInfo(Context context) {
		UserInfoResult userInfo;
		// Any exception is printed and becomes a null return, so callers must check for null.
		try {
			userInfo = CmmusicApi.queryUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
			userInfo = null;
		}
		return userInfo;
	}

	public static void startPrioritySmsOrder(Context context, boolean prioritySms, final ResultListener<Result> listener) {
		Bundle enterInfo = new Bundle();
		enterInfo.putBoolean("PrioritySMS", prioritySms);
		CMMusicActivity.startOrder(context, enterInfo, 6, listener);
	}
}
