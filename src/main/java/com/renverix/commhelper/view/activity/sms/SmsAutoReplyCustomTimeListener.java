/*
 * Reacts to the custom-time check box by showing the time settings layout when it is checked and
 * hiding it with GONE otherwise, so the hidden layout takes no space.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.CompoundButton;

import com.renverix.commhelper.util.sms.SharePreferencesOper;

final class SmsAutoReplyCustomTimeListener implements CompoundButton.OnCheckedChangeListener {

    final SmsAutoReplyActivity activity;

    SmsAutoReplyCustomTimeListener(final SmsAutoReplyActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            activity.timeSettingLayout.setVisibility(View.VISIBLE);
        }else {
            activity.timeSettingLayout.setVisibility(View.GONE);
        }
        // The new checked state is persisted under is_CutomTime on every change, in both
        // directions.
        SharePreferencesOper.putSPValue(activity, "is_CutomTime", 0, "is_CutomTime", isChecked);
    }

}
