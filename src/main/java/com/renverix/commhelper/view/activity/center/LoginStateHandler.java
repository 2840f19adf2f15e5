/*
 * Login callback for CenterActivity. It stores the phone number and login state, then acts by
 * state code. State 10 runs the post-login steps, state 11 reports a fast-login failure for the
 * pending item, and state 13 passes the item id to handleBusinessClick.
 */
package com.renverix.commhelper.view.activity.center;

import android.content.Context;

import com.renverix.commhelper.business.MailSmsAlertManager;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.components.floatwindow.FloatWindowService;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;

final class LoginStateHandler implements CenterActivity.LoginCallback {
	final CenterActivity activity;

	LoginStateHandler(CenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(int loginState, int itemId, String telNum) {
		LogUtils.d("ye", "loginState===========" + loginState);
		LogUtils.d("ye", "itemId===========" + itemId);
		LogUtils.d("ye", "telNum===========" + telNum);
		// The number is saved on the activity and through PhoneInfoUtils before the switch, so
		// every state records it, including unknown ones.
		this.activity.phoneNum = telNum;
		PhoneInfoUtils.saveLoginPhoneNum(telNum);
		// loginState is a static field, so the stored state is shared across CenterActivity
		// instances.
		CenterActivity.loginState = loginState;
		switch (loginState) {
		case 10:
			// State 10 runs in this order: query the mail-SMS status, load user data, refresh the
			// login view, open the pending business, start the float window, then record the daily
			// login.
			MailSmsAlertManager.queryOpenStatus((Context) activity);
			this.activity.loadUserData();
			this.activity.refreshLoginState();
			this.activity.openBusiness(activity.pendingId);
			FloatWindowService.startFloatWindow(activity);
			MarketActivityHelper.getInstance().onDailyLogin(activity.context);
			break;
		case 11:
			activity.onFastLoginFailed(activity.pendingId);
			break;
		case 13:
			// refreshLoginState runs only when handleBusinessClick returns true.
			if (activity.handleBusinessClick(itemId)) {
				this.activity.refreshLoginState();
				break;
			} else {
				break;
			}
		default:
			break;
		}
	}
}
