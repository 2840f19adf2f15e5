/*
 * Handles a click on the contact details screen by recording a statistics event and asking a
 * ColorPrintRequester to query the current setting for the selected phone's number. The requester
 * is created once and kept in the activity's contactSource field for later clicks.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.util.StatisiticUtil;

/**
 * @Description: 彩印点击事件处理
 * @FileName: ColorPrintClickListener.java
 */
final class ColorPrintClickListener implements android.view.View.OnClickListener {

    final ContactDetailsActivity activity;

    ColorPrintClickListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when no phone is selected or the phone has no number.
        if (activity.selectedPhone != null && activity.selectedPhone.getMultiNumber() != null) {
            StatisiticUtil.functiontSatistics(activity, "contact_goto_colorprint");

            if (activity.contactSource == null) {
                activity.contactSource = new ColorPrintRequester(activity);
            }

            activity.contactSource.queryCurrentCy(activity.selectedPhone.getMultiNumber());
        }
    }

}
