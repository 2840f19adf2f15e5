/*
 * Forwards a tap on a row of the company member list to the head view's listener as choice 2, with
 * the two strings tagged on the row view and the contact at the same position in
 * headView.contacts.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;

final class CompanyMemberClickListener implements AdapterView.OnItemClickListener {
    final CompanyHeadView headView;

    CompanyMemberClickListener(CompanyHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The position indexes headView.contacts directly, so that list must hold the rows in the
        // order the list shows them.
        headView.listener.onGroupSelected(2, (String) view.getTag(
                R.id.company_group_name), (String) view.getTag(
                R.id.company_group_delete), headView.contacts.get(i));
    }
}
