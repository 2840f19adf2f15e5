/*
 * Saves the contact's groups when a common dialog button is pressed; the button index is not
 * checked, so any button saves.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 弹出框按钮点击事件监听
 */
final class ContactDetailsDialogListener implements CommonDialog.OnDialogButtonListener {

    final ContactDetailsActivity activity;

    /**
     * 构造
     * 
     * @param activity
     */
    ContactDetailsDialogListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        ContactDetailsActivity.saveGroups(activity);
    }
}
