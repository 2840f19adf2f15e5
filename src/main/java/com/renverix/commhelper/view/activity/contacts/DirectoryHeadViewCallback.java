/*
 * Turns a selection in the company header view into an activity start, choosing the target by key.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.view.custom.CompanyHeadView;

/**
 * @FileName: DirectoryHeadViewCallback.java
 */
final class DirectoryHeadViewCallback implements CompanyHeadView.GroupSelectListener {

    final DirectoryActivity activity;

    DirectoryHeadViewCallback(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupSelected(int key, String code, String name, ContactBean linkMan) {
        // Key 1 opens ContactCompanyActivity, passing code and name as the eccode and ecname
        // extras.
        if (key == 1) {
            Intent intent = new Intent();
            intent.setClass(activity, ContactCompanyActivity.class);

            intent.putExtra("ecname", name);
            intent.putExtra("eccode", code);

            activity.startActivity(intent);
        } else if (key == 2) {
            Intent intent = new Intent(activity.context, ContactDetailsActivity.class);
            Log.e("yun", "DirectoryActivity 111");
            intent.putExtra("linkMan", linkMan);
            activity.startActivity(intent);
        } else if (key == 0) {
            Intent intent = new Intent();

            ComponentName com = new ComponentName(new String("com.renverix.commhelper"), code);
            intent.setComponent(com);

            activity.startActivity(intent);
        }
    }

}
