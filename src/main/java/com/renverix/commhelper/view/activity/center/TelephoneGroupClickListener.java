/*
 * Dialog button handler bound to one TelephoneGroupData. Whichever button it is attached to, it
 * asks the activity's companyManager to query that group's contacts by eccode for the stored login
 * number.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * This class is for click on one button of telephoneGroup.
 */
final class TelephoneGroupClickListener implements CommonDialog.OnDialogButtonListener {

    final MyCenterActivity activity;

    /**
     * Fixed at construction; its eccode is read at each click.
     */
    private final TelephoneGroupData telephoneGroup;

    /**
     * @param telephoneGroup_ the telephoneGroup.
     */
    TelephoneGroupClickListener(MyCenterActivity myCenterActivity, TelephoneGroupData telephoneGroup_) {
        this.activity = myCenterActivity;
        this.telephoneGroup = telephoneGroup_;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        this.activity.companyManager.queryGroupContacts(this.telephoneGroup.eccode, PhoneInfoUtils.getLoginPhoneNum());
    }
}
