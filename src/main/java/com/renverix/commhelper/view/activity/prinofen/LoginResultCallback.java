/*
 * Handles the result of a login started from the conversation screen. The progress dialog is
 * closed first, and then a toast is shown for success, timeout, key error or failure. Only success
 * sets CommHelperApp.initialized and hides the login prompt.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;
import android.widget.Toast;

import cn.com.prinofen.PrinofenEngine;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 从会话页登录飞信的结果
 */
final class LoginResultCallback implements PrinofenEngine.Callback {
	final PrinofenConversationActivity activity;

	LoginResultCallback(PrinofenConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack(String callId, PrinofenEngine.Result result) {
		// The progress dialog is closed before the switch, whatever the result.
		activity.dismissProgress();
		switch (result) {
		case SUCCESS:
			Toast.makeText(activity.context, "登录成功", Toast.LENGTH_SHORT).show();
			// Other screens can read this global flag, so it is set before the prompt is hidden.
			CommHelperApp.initialized = true;
			activity.loginPromptLayout.setVisibility(View.GONE);
			break;
		case TIMEOUT:
			Toast.makeText(activity.context, "登录超时", Toast.LENGTH_SHORT).show();
			break;
		// On timeout, key error or failure, the prompt stays visible and the flag is left
		// unchanged.
		case AUTHORY_ERROR:
			Toast.makeText(activity.context, "您使用的key是无效的", Toast.LENGTH_SHORT).show();
			break;
		case FAIL:
			ToastUtil2.showShort(R.string.feixin_login_fail);
			break;
		}
	}
}
