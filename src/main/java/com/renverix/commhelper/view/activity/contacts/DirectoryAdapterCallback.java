/*
 * Routes actions from the flat contacts list adapter into DirectoryActivity: opening a contact's
 * details, toggling a group's expansion, querying the color print or ringtone setting of a number,
 * and showing the long-press menu. It shares state with the activity by writing the activity's
 * fields, such as lastGroupPosition, hasLoadedGroups and the contactSettings and contactCache
 * helpers, which are created on first use.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactsAdapter;

import java.io.Serializable;

/**
 * @FileName: DirectoryAdapterCallback.java
 */
final class DirectoryAdapterCallback implements ContactsAdapter.ContactActionListener {

    final DirectoryActivity activity;

    DirectoryAdapterCallback(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(int groupPosition) {
        activity.lastGroupPosition = groupPosition;

        Intent intent = new Intent(activity.context, ContactDetailsActivity.class);
        Log.e("yun", "DirectoryActivity 444");

        // The contact at this position goes to ContactDetailsActivity as a Serializable extra
        // under the key linkMan.
        intent.putExtra("linkMan", (Serializable) activity.contactList.get(groupPosition));
        activity.startActivity(intent);
    }

    @Override
    public void onMoreClick(View view) {
        // The clicked view carries its group position as an Integer tag under R.id.dir_more. A
        // view without that tag throws NullPointerException on unboxing.
        int groupPosition = ((Integer) view.getTag(R.id.dir_more)).intValue();

        ImageView imageView = (ImageView) view;
        // The arrow image follows the new state: more_up after expanding, more_down after
        // collapsing.
        if (activity.expandableList.isGroupExpanded(groupPosition)) {
            activity.expandableList.collapseGroup(groupPosition);
            imageView.setImageResource(R.drawable.more_down);
        } else {
            activity.expandableList.expandGroup(groupPosition);
            imageView.setImageResource(R.drawable.more_up);
        }
    }

    @Override
    public void onPrintNumber(String number) {
        StatisiticUtil.functiontSatistics(activity.context, "contact_goto_colorprint");

        // hasLoadedGroups acts as a guard. The first tap sets it to true and sends message 11
        // after 2000 ms. While it stays true, later taps skip the query, and this class does not
        // set it back.
        if (!activity.hasLoadedGroups) {
            activity.hasLoadedGroups = !activity.hasLoadedGroups;
            activity.handler.sendEmptyMessageDelayed(11, 2000);

            if (activity.contactSettings == null) {
                activity.contactSettings = new ColorPrintRequester(activity.context);
            }
            activity.contactSettings.queryCurrentCy(number);
        }

    }

    @Override
    public void onRingtoneNumber(String number) {
        StatisiticUtil.functiontSatistics(activity.context, "contact_list_ringtone_play");

        // Without a network, a toast is shown and no query is made.
        if (!CommonUtil.isNetworkAvailable(activity.context)) {
            CommonUtil.showToastInfo(R.string.error_nonet_again, activity.context);
            return;
        }

        // The ringtone helper is created on the first tap and reused afterwards.
        if (activity.contactCache == null) {
            activity.contactCache = new RingtoneService(activity.context);
        }
        activity.contactCache.queryAllSetting(true, number);
    }

    @Override
    public void onItemLongClick(final int lastGroupPosition, final int lastChildPosition) {
        activity.showContactLongPressMenu(lastGroupPosition, lastChildPosition);
    }

}
