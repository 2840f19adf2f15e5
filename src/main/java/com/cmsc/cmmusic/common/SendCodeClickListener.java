/*
 * Checks the SMS login view's phone field with SmsLoginView.isValidPhone and, only if it matches,
 * shows a progress bar and starts SendCodeTask on a new thread; an invalid number is flagged on
 * the field instead.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class SendCodeClickListener implements View.OnClickListener {
	final SmsLoginView loginView;

	SendCodeClickListener(SmsLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public final void onClick(View v) {
		String phone = loginView.phoneInput.getText().toString();

		if (phone == null || !SmsLoginView.isValidPhone(phone)) {
			loginView.phoneInput.setError("请正确输入手机号码");
			return;
		}

		loginView.activity.showProgressBar("请稍候...");
		new Thread(new SendCodeTask(this, phone)).start();
	}
}
