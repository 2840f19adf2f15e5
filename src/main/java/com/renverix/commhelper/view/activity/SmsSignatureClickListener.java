/*
 * Click listener that starts SmsSignatureActivity from DialupSetActivity with an explicit intent
 * carrying no extras, whichever view was clicked.
 */
package com.renverix.commhelper.view.activity;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.view.activity.sms.SmsSignatureActivity;

/**
 * 签名图标监听
 */
final class SmsSignatureClickListener implements View.OnClickListener {
    SmsSignatureClickListener(DialupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity,
                SmsSignatureActivity.class);
        this.activity.startActivity(intent);
    }

    private final DialupSetActivity activity;
}
