/*
 * Handles a tap on a group-member row's button by adding an isAdminManager extra to the intent the
 * adapter supplied and starting CaiyinGroupActivity from the adapter's activity.
 */
package com.renverix.commhelper.view.activity.orderedbusiness.adapter;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.view.activity.companycaiyin.CaiyinGroupActivity;

/**
 * 彩音商店点击
 */
final class CaiyinGroupMemberClickListener implements View.OnClickListener {
    final GroupMemberAdapter adapter;
    private final Intent intent;

    CaiyinGroupMemberClickListener(GroupMemberAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        // Starts as "2" and becomes "1" only when the enterprise user data reports the user as a
        // manager.
        String isAdminManager = "2";
        if (EnterpriseUserData.getInstance().getIsManager()) {
            isAdminManager = "1";
        }

        intent.putExtra("isAdminManager", isAdminManager);
        intent.setClass(adapter.activity, CaiyinGroupActivity.class);
        adapter.activity.startActivity(intent);
    }

}
