/*
 * Receives the result of a login started by PrinofenLoginRunnable and reports it on the chat
 * activity. The loading indicator is dismissed first for every result, then a short toast names
 * the outcome.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.widget.Toast;

import cn.com.prinofen.PrinofenEngine;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class PrinofenLoginCallback implements PrinofenEngine.Callback {
    
    final PrinofenLoginRunnable loginRunnable;
    
    PrinofenLoginCallback(PrinofenLoginRunnable loginRunnable) {
        this.loginRunnable = loginRunnable;
    }
    
    @Override
    public final void callBack(String phoneNum, PrinofenEngine.Result result) {
        loginRunnable.activity.dismissLoading();
        switch (result) {
            case FAIL:
                // Only the fail case uses a string resource; the other three outcomes show fixed
                // text.
                ToastUtil2.showShort(R.string.feixin_login_fail);
                break;
            case AUTHORY_ERROR:
                Toast.makeText(loginRunnable.activity.context, "您使用的key是无效的", Toast.LENGTH_SHORT).show();
                break;
            case TIMEOUT:
                Toast.makeText(loginRunnable.activity.context, "登录超时", Toast.LENGTH_SHORT).show();
                break;
            case SUCCESS:
                Toast.makeText(loginRunnable.activity.context, "登录成功", Toast.LENGTH_SHORT).show();
                // Only a successful login sets the app-wide initialized flag; fail, key error and
                // timeout leave it unchanged.
                CommHelperApp.initialized = true;
                break;
        }
    }
}
