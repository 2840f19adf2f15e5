package com.renverix.commhelper.util.sms;

import android.app.Activity;
import android.net.Uri;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import ext.sms.thread.util.ConversationIdUtil;

final class ForwardMmsListener implements CommonDialog.OnDialogButtonListener {
    private final String mmsId;

    private final Activity activity;

    ForwardMmsListener(String mmsId, Activity activity) {
        this.mmsId = mmsId;
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        Uri mmsUri = Uri.parse("content://mms/" + mmsId);
        // The thread id is looked up for the same number passed to forwadSingleMMS, so both calls
        // must keep the identical string.
        long threadId = ConversationIdUtil.getThreadId(activity, "10086999");
        SmsUtil.forwadSingleMMS(activity, mmsUri, "10086999", threadId);
        // The toast and statistics follow without checking the forward's outcome.
        ToastUtil2.showShort(R.string.sms_mms_report_success);
        StatisiticUtil.functiontSatistics(activity, "sms_mms_report_mms");
    }
}
