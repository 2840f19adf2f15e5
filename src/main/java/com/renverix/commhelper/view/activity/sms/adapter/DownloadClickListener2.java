/*
 * Click listener that SmsMessageAdapter2 attaches to the download button of each incoming MMS
 * still on the server; it keeps that adapter but performs no action.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

final class DownloadClickListener2 implements View.OnClickListener {

    final SmsMessageAdapter2 adapter;

    DownloadClickListener2(SmsMessageAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // no action on click
    }
}
