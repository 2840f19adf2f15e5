package com.renverix.commhelper.util.prinofen;

import cn.com.prinofen.PrinofenEngine;

import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;

/**
 * @Description:一键登录
 */
final class PrinofenCredentialListener implements PrinofenEngine.CredentialListener {
	
	final PrinofenBussness bussness;
	
	PrinofenCredentialListener(PrinofenBussness prinofenBussness) {
		bussness = prinofenBussness;
	}

	@Override
	public final String generteCredential(String mobile, int userId) {
		LogUtils.d("devlog", "mobile = " + mobile);
		LogUtils.d("devlog", "userId = " + String.valueOf(userId));
		//保存飞信的userid
		SharedPreferencesUtils.getInstance(bussness.context).submitString("prinofen_user_id", String.valueOf(userId));
		String str = bussness.getKeyFromServer(mobile, String.valueOf(userId));
		if (str != null) {
			LogUtils.d("devlog", "key received");
		}
		System.out.println("devtrace key empty:" + (str == null || str.length() == 0));
		return str;
	}
}
