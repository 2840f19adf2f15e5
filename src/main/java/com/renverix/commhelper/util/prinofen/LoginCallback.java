package com.renverix.commhelper.util.prinofen;

import cn.com.prinofen.PrinofenEngine;

import com.renverix.commhelper.CommHelperApp;

final class LoginCallback implements PrinofenEngine.Callback {
	final LoginRunnable loginRunnable;

	LoginCallback(LoginRunnable runnable) {
		loginRunnable = runnable;
	}

	@Override
	public final void callBack(String source, PrinofenEngine.Result result) {
		loginRunnable.bussness.hasRelogin = false;
		System.out.println("devtrace 重新登录结果:" + result);
		switch (result) {
		case SUCCESS:
			CommHelperApp.initialized = true;
			break;
        default:
            break;
		}
	}
}
