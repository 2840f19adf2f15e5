/*
 * Routes actions from the expandable group list adapter into DirectoryActivity: opening a group
 * member's details, querying the color print or ringtone setting of a number, and showing the
 * group long-press menu. It writes the same activity fields as DirectoryAdapterCallback, including
 * the hasLoadedGroups guard and the contactSettings and contactCache helpers, so both lists share
 * one pending-query state.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactsExpandableAdapter;

/**
 * @FileName: DirectoryContactCallback.java
 */
final class DirectoryContactCallback implements ContactsExpandableAdapter.ContactActionListener {

    final DirectoryActivity activity;

    DirectoryContactCallback(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        Intent intent = new Intent(activity.context, ContactDetailsActivity.class);
        Log.e("yun", "DirectoryActivity 333");

        // The member is found by group index first, then by child index within that group's
        // contactBeans.
        intent.putExtra("linkMan", activity.expandGroupList.get(groupPosition).contactBeans.get(childPosition));
        activity.startActivity(intent);
    }

    @Override
    public void onPrintClick(String num) {
        Log.e("OnClickPrintOnClickPrintOnClickPrint", "OnClickPrintOnClickPrintOnClickPrint");
        StatisiticUtil.functiontSatistics(activity.context, "contact_goto_colorprint");

        // The first tap sets hasLoadedGroups and schedules message 11 after 2000 ms. While the
        // flag is true, taps do nothing here.
        if (!activity.hasLoadedGroups) {
            activity.hasLoadedGroups = !activity.hasLoadedGroups;
            activity.handler.sendEmptyMessageDelayed(11, 2000);

            if (activity.contactSettings == null) {
                // Built with the activity itself as context, where DirectoryAdapterCallback passes
                // activity.context.
                activity.contactSettings = new ColorPrintRequester(activity);
            }
            Log.e("1111111111111", num);
            activity.contactSettings.queryCurrentCy(num);
        }
    }

    @Override
    public void onRingtoneClick(String number) {
        StatisiticUtil.functiontSatistics(activity.context, "contact_list_ringtone_play");

        // Without a network, only a toast is shown and no query is made.
        if (!CommonUtil.isNetworkAvailable(activity.context)) {
            CommonUtil.showToastInfo(R.string.error_nonet_again, activity.context);
            return;
        }

        if (activity.contactCache == null) {
            activity.contactCache = new RingtoneService(activity);
        }
        activity.contactCache.queryAllSetting(true, number);
    }

    @Override
    public void onChildLongClick(int groupPosition, int childPosition, int index) {
        activity.showGroupLongPressMenu(groupPosition, childPosition, index);
    }

}
