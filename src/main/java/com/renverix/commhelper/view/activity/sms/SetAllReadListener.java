/*
 * When the callback fires, marks every unread SMS as read through the parent activity, passing the
 * activity's UI handler to the utility, then records a statistic; the code argument is ignored.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;

final class SetAllReadListener implements SmsLoadCallback {
    final SmsConversationActivity activity;

    SetAllReadListener(SmsConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitFinished(int code) {
        SmsUtil.setAllUnReadSms(this.activity.getParent(), this.activity.uiHandler);
        StatisiticUtil.functiontSatistics(this.activity, "sms_mms_set_sms_read");
    }
}
