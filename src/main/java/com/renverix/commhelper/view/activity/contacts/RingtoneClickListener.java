/*
 * Handles the ringtone button on the contact details screen. For the selected phone, it records a
 * statistics event, checks the network, and asks a RingtoneService to query all settings for the
 * number. The service is created once and kept in requestHelper.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;

/**
 * @FileName: RingtoneClickListener.java
 */
final class RingtoneClickListener implements android.view.View.OnClickListener {

    final ContactDetailsActivity activity;

    RingtoneClickListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 彩铃
        if (activity.selectedPhone != null && activity.selectedPhone.getMultiNumber() != null) {
            StatisiticUtil.functiontSatistics(activity, "contact_detail_ringtone_play");

            // When offline, only a toast appears; the statistics event has already been recorded
            // by then.
            if (!CommonUtil.isNetworkAvailable(activity)) {
                CommonUtil.showToastInfo(R.string.error_nonet_again, activity);
                return;
            }

            if (activity.requestHelper == null) {
                activity.requestHelper = new RingtoneService(activity);
            }

            activity.requestHelper.queryAllSetting(true, activity.selectedPhone.getMultiNumber());
        }
    }

}
