/*
 * Click handler that toggles the SMS notice setting stored under "dialup_isSms_notice", which
 * defaults to true. It redraws the clicked view's slider, saves the new value and sends the
 * "settings_type_sms_remind" broadcast.
 */
package com.renverix.commhelper.view.activity;

import android.view.View;

import com.renverix.commhelper.util.sms.SmsUtil;

/**
 * 消息提醒开关监听
 */
final class SmsNoticeToggleListener implements View.OnClickListener {
    SmsNoticeToggleListener(DialupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean bool = this.activity.prefsHelper.getBoolean(
                "dialup_isSms_notice", true);
        DialupSetActivity.setSliderBackground(view, !bool);
        // Old notices are cleared only when the setting was on and is being turned off.
        if (bool) {
            SmsUtil.clearOldNotice(this.activity);
        }
        this.activity.prefsHelper.putBoolean(
                "dialup_isSms_notice", !bool);
        this.activity
                .sendSettingsBroadcast("settings_type_sms_remind");
    }

    private final DialupSetActivity activity;
}
