/*
 * Handles a tap on the enterprise mail row. When the package in
 * GroupMemberAdapter.ENTERPRISE_MAIL_PACKAGE is installed, it targets that app directly; otherwise
 * it sends the user to AppAboutActivity for that package. In both cases it starts the intent the
 * adapter supplied.
 */
package com.renverix.commhelper.view.activity.orderedbusiness.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.util.PackgerUtil;
import com.renverix.commhelper.view.activity.market.AppAboutActivity;

/**
 * 企业邮箱客户端点击监听
 */
final class EnterpriseMailClickListener implements View.OnClickListener {
    final GroupMemberAdapter adapter;
    private final Intent intent;

    EnterpriseMailClickListener(GroupMemberAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        final String packageName = GroupMemberAdapter.ENTERPRISE_MAIL_PACKAGE;

        // If the app is installed, the intent gets an explicit component naming the app's
        // GuidActivity; if not, it gets title and package extras for the about screen.
        if (PackgerUtil.isAvilible(adapter.activity, packageName)) {
            ComponentName component = new ComponentName(
                packageName, "com.leadtone.ioffice.GuidActivity");
            intent.setComponent(component);
        } else {
            intent.putExtra("titlename", "企业邮箱");
            intent.putExtra("packagename", packageName);
            intent.setClass(adapter.activity, AppAboutActivity.class);
        }
        adapter.activity.startActivity(intent);
    }

}
