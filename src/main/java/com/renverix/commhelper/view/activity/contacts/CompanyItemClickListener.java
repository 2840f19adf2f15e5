/*
 * Handles taps in the company directory list of the SMS contact picker. The company adapter's type
 * code for the row decides the outcome. Type 1 is a contact, and the tap opens its details screen.
 * Any other type is a group, and the tap drills into it: the activity's company code and path are
 * set, a navigation item is pushed, the contacts are reloaded and the breadcrumb name is extended.
 * Drilling down is skipped when the navigation bar already holds that org ID.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;

final class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    final SmsSelectContactCompanyActivity activity;

    CompanyItemClickListener(SmsSelectContactCompanyActivity smsSelectContactCompanyActivity) {
        this.activity = smsSelectContactCompanyActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps that arrive before the company adapter is set are ignored.
        if (this.activity.companyAdapter == null) {
            return;
        }
        Object item = this.activity.contactGroupListView.getAdapter().getItem(position);
        if (item != null) {
            // The type is read at position - 1, but the item comes from the list's own adapter at
            // position. A tap on list row 3 therefore asks the company adapter for index 2.
            int edeskType = this.activity.companyAdapter.getEdeskType(position - 1);
            if (edeskType == 0) {
                CorpaddressGroupsBean dbBean = (CorpaddressGroupsBean) item;
                if (dbBean != null && !this.activity.navigationBar.containsOrgId(dbBean.orgID)) {
                    this.activity.companyCode = dbBean.ecCode;
                    this.activity.companyPath = dbBean.orgID;
                    // groupIndex is raised before addNavigationItem so the new navigation entry
                    // gets the next depth, for example 1 becomes 2.
                    int nextIndex = this.activity.groupIndex + 1;
                    this.activity.groupIndex = nextIndex;
                    SmsSelectContactCompanyActivity.addNavigationItem(this.activity, nextIndex, dbBean.name);
                    SmsSelectContactCompanyActivity.reloadCompanyContacts(this.activity);
                    // groupName grows as a path separated by '>', so entering "B" from "A" gives
                    // "A>B".
                    this.activity.groupName = new StringBuilder(String.valueOf(this.activity.groupName)).append(">").append(dbBean.name).toString();
                }
            } else if (edeskType == 1) {
                CorpaddressContactBean contactBean = (CorpaddressContactBean) item;
                Intent intent = new Intent();
                intent.putExtra("linkMan", contactBean);
                intent.setClass(this.activity, EdeskContactDetailsActivity.class);
                this.activity.startActivity(intent);
            } else {
                CorpaddressGroupsBean groupBean = (CorpaddressGroupsBean) item;
                if (groupBean != null && !this.activity.navigationBar.containsOrgId(groupBean.orgID)) {
                    this.activity.companyCode = groupBean.ecCode;
                    this.activity.companyPath = groupBean.orgID;
                    int nextIndex = this.activity.groupIndex + 1;
                    this.activity.groupIndex = nextIndex;
                    SmsSelectContactCompanyActivity.addNavigationItem(this.activity, nextIndex, groupBean.name);
                    SmsSelectContactCompanyActivity.reloadCompanyContacts(this.activity);
                    this.activity.groupName = new StringBuilder(String.valueOf(this.activity.groupName)).append(">").append(groupBean.name).toString();
                }
            }
        }
    }
}
