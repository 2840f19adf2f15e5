/*
 * Reports the outcome of sending a message through PrinofenEngine as a short toast. There is one
 * fixed text per result: success, timeout, authentication error or failure. The call id is not
 * used.
 */
package com.renverix.commhelper.view.activity.prinofen;

import cn.com.prinofen.PrinofenEngine;

import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 飞信发送状态回调
 */
final class PrinofenSendCallback implements PrinofenEngine.Callback {
	final PrinofenChatActivity activity;
	
	PrinofenSendCallback(PrinofenChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void callBack(String callId, PrinofenEngine.Result result) {
		switch (result) {
		case SUCCESS:
			ToastUtil2.showShort("飞信发送成功");
			break;

		case TIMEOUT:
			ToastUtil2.showShort("飞信发送超时");
			break;
		case AUTHORY_ERROR:
			ToastUtil2.showShort("飞信认证出错");
			break;
		case FAIL:
			ToastUtil2.showShort("飞信发送失败");
			break;
		}
	}
}
