/*
 * Handles a chosen function by building an explicit intent to that function's target class and
 * starting it from the manager activity. It does so only when the network is available and the
 * user is logged in. A few function IDs are special-cased: one shows a not-open toast, two return
 * silently, and one passes its own ID as the bizcode extra.
 */
package com.renverix.commhelper.view.activity.manager;

import android.content.ComponentName;
import android.content.Intent;

import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.renverix.commhelper.view.widget.MyFunctionSelectView;

/**
 * 选中功能后的回调监听,跳转功能界面
 */
final class FunctionSelectCallback implements MyFunctionSelectView.FunctionSelectListener {
	final CenterManagerActivity activity;

	FunctionSelectCallback(CenterManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFunctionSelected(FunctionInfo functionInfo) {
		ComponentName comp=new ComponentName(activity, functionInfo.intentClass);
		// A missing network or a failed login both land in the else branch, which shows the
		// not-logged-in toast.
		if(CommonUtil.isNetworkAvailable(activity)&&PhoneInfoUtils.isLoginSuccess()){
			Intent intent=new Intent();
			intent.setComponent(comp);
			if(functionInfo.functionId.equals("3000")){
				// 直接启动
			}else if(functionInfo.functionId.equals("3002")){
				ToastUtil2.showLong("功能尚未开放");
				return;
			}else if(functionInfo.functionId.equals("3534") || functionInfo.functionId.equals("3519")){
				return;
			}else if(functionInfo.functionId.equals("3676")){
				//传入业务标识
				intent.putExtra("bizcode", functionInfo.functionId);
			}
			activity.startActivity(intent);
		}else{
			ToastUtil2.showLong("尚未登录,请先登录");
		}
	}
}
