/*
 * Worker-thread task that logs in with a phone number and SMS code, then reports the outcome
 * through the SMS login view's activity.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.SmsLoginAuthResult;

final class LoginTask2 implements Runnable {
	final SmsLoginView view;
	private final String phone;
	private final String code;

	LoginTask2(SmsLoginView view, String phone, String code) {
		this.view = view;
		this.phone = phone;
		this.code = code;
	}

	@Override
	public final void run() {
		try {
			SmsLoginAuthResult result = CmmusicApi.loginBySmsCode(view.activity, this.phone, this.code);

			// Only response code "000000" counts as success, and the returned token is saved
			// before any navigation; a null result falls through to the generic failure toast.
			if (result != null && "000000".equals(result.getResCode())) {
				view.activity.showToast("登录成功");
				UserPrefs.saveToken(view.activity, result.getToken());

				// With more than one view on the activity, the return is posted to the view's
				// uiHandler; otherwise the activity closes with a Result that copies the login
				// code and message.
				if (view.activity.getViewCount() > 1) {
					view.uiHandler.post(new LoginSuccessRunnable(this));
				} else {
					Result result2 = new Result();
					result2.setResCode(result.getResCode());
					result2.setResMsg(result.getResMsg());

					view.activity.closeActivity(result2);
				}
			} else if (result != null) {
				view.activity.showToast(result.getResMsg());
			} else {
				view.activity.showToast("登录失败，请重试");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			view.activity.showToast("登录失败，请重试");
		} finally {
			// Runs after success, failure or exception alike, so the progress bar that
			// buildContent showed is always hidden.
			view.activity.hideProgressBar();
		}

	}
}
