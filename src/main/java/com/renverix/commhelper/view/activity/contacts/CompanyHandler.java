/*
 * Processes messages for the company contacts activity by dispatching on msg.what. Code 13
 * installs currentGroup into the list adapter, 12 searches for the String carried in msg.obj, 8
 * refreshes the group list, and 4 dismisses the side bar helper if it is showing. Other codes are
 * ignored.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Handler;
import android.os.Message;

final class CompanyHandler extends Handler {

    private final ContactCompanyActivity activity;

    CompanyHandler(ContactCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 13:
                activity.companyGroup = activity.currentGroup;
                activity.groupAdapter.setGroup(activity.companyGroup);
                activity.groupAdapter.notifyDataSetChanged();
                break;
            case 12:
                String fullName = (String) msg.obj;
                activity.searchContacts(fullName);
                break;
            case 8:
                activity.refreshGroupList();
                break;
            case 4:
                if (activity.sideBarHelper.isShowing()) {
                    activity.sideBarHelper.dismiss();
                }
                break;
        }
    }
}
