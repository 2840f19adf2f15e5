/*
 * Click handler that flips the activity's company-info flag, stores it through the UserData
 * singleton, redraws the company slider and sends the "settings_type_group_equipment" settings
 * broadcast.
 */
package com.renverix.commhelper.view.activity;

import android.view.View;

import com.renverix.commhelper.bean.UserData;

/**
 * 单位通讯录开关监听
 */
final class CompanyInfoToggleListener implements View.OnClickListener {
    CompanyInfoToggleListener(DialupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.companyInfoLoaded = !this.activity.companyInfoLoaded;
        UserData.getInstance().setHasLoadCompanyInfo(
                this.activity.companyInfoLoaded);
        DialupSetActivity.setSliderBackground(
                this.activity.companySwitchImage,
                this.activity.companyInfoLoaded);
        // The broadcast goes out last, after the new flag is stored and drawn.
        this.activity
                .sendSettingsBroadcast("settings_type_group_equipment");
    }

    private final DialupSetActivity activity;
}
