/*
 * Receives the login result from PrinofenEngine. The progress indicator is dismissed first for
 * every result, and then each result shows its own toast; only success goes on to open the group
 * list.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;
import android.widget.Toast;

import cn.com.prinofen.PrinofenEngine;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 登陆飞信回调
 */
final class LoginCallback implements PrinofenEngine.Callback {
	final PrinofenConversationActivity activity;
	
	LoginCallback(PrinofenConversationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void callBack(String callId, PrinofenEngine.Result result) {
		activity.dismissProgress();
		switch (result) {
		case SUCCESS:
			Toast.makeText(activity.context, "登录成功", Toast.LENGTH_SHORT).show();
			// initialized is a static on CommHelperApp, so it stays set for the rest of the
			// process once a login succeeds.
			CommHelperApp.initialized = true;
			
			// 登陆成功，跳转到好友列表界面
			Intent intent = new Intent(activity.context, PrinofenGroupActivity.class);
            activity.startActivity(intent);
			break;

		case TIMEOUT:
			Toast.makeText(activity.context, "登录超时", Toast.LENGTH_SHORT).show();
			break;
		case AUTHORY_ERROR:
			Toast.makeText(activity.context, "您使用的key是无效的", Toast.LENGTH_SHORT).show();
			break;
		case FAIL:
			// Unlike the other branches, the failure text comes from a string resource.
			ToastUtil2.showShort(R.string.feixin_login_fail);
			break;
		}
	}
}
