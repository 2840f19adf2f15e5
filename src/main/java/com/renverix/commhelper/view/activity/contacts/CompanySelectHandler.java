/*
 * Message handler for the company contact picker, which ignores any other codes. Code 4 closes the
 * custom contact view if it is showing, and 8 refreshes the list. Code 12 filters with the string
 * carried in msg.obj. Code 13 makes the selected group current and redraws the company adapter.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Handler;
import android.os.Message;

final class CompanySelectHandler extends Handler {
    final SmsSelectContactCompanyActivity activity;

    CompanySelectHandler(SmsSelectContactCompanyActivity smsSelectContactCompanyActivity) {
        this.activity = smsSelectContactCompanyActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 4:
                if (this.activity.contactCustomView.isShowing()) {
                    this.activity.contactCustomView.dismiss();
                }
                break;
            case 8:
                this.activity.refreshList();
                break;
            case 12:
                this.activity.filterContacts((String) msg.obj);
                break;
            case 13:
                // selectedGroup becomes companyGroup before the adapter receives it, so the
                // activity and the adapter point at the same group.
                this.activity.companyGroup = this.activity.selectedGroup;
                this.activity.companyAdapter.setGroupContact(this.activity.companyGroup);
                this.activity.companyAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
