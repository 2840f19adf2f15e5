/*
 * Handles taps on the company group list. Based on the adapter's type for the tapped row, it
 * either opens a contact's details or descends into a group. Descending changes the activity's
 * shared navigation state: eccode and companyFullName are set first, then a navigation level is
 * pushed and contacts are reloaded, and finally the breadcrumb name is extended.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;

final class CompanyGroupItemClickListener implements AdapterView.OnItemClickListener {

    private final ContactCompanyActivity activity;

    CompanyGroupItemClickListener(ContactCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.groupAdapter != null) {
            Object item = activity.groupListView.getAdapter().getItem(position);
            if (item != null) {
                // The type is read at position minus one, while the item comes from the list's
                // adapter at the raw position, so the two indexes differ by one; for example, row
                // 3 reads type index 2. Type 0 and any type other than 1 are both handled as a
                // group.
                int edeskType = activity.groupAdapter.getEdeskType(position - 1);
                if (edeskType == 0) {
                    CorpaddressGroupsBean group = (CorpaddressGroupsBean) item;
                    // A group whose orgID is already in the navigation bar is skipped, so tapping
                    // the same group again does not push a duplicate level.
                    if (group != null && !activity.navigationBar.containsOrgId(group.orgID)) {
                        activity.eccode = group.ecCode;
                        activity.companyFullName = group.orgID;
                        // selectedIndex is pre-incremented, so the new level gets the next index,
                        // and reloadContacts runs with eccode and companyFullName already updated.
                        ContactCompanyActivity.pushNavigation(activity, ++activity.selectedIndex, group.name);
                        ContactCompanyActivity.reloadContacts(activity);
                        // The breadcrumb grows by ">" plus the group name; for example, "A"
                        // becomes "A>Sales".
                        activity.currentCompanyName = activity.currentCompanyName + ">" + group.name;
                    }
                } else if (edeskType == 1) {
                    // Type 1 rows are contacts, sent to the details screen under the same
                    // "linkMan" key that search results use.
                    CorpaddressContactBean linkman = (CorpaddressContactBean) item;
                    Intent intent = new Intent();
                    intent.putExtra("linkMan", linkman);
                    intent.setClass(activity, EdeskContactDetailsActivity.class);
                    activity.startActivity(intent);
                } else {
                    CorpaddressGroupsBean group = (CorpaddressGroupsBean) item;
                    if (group != null && !activity.navigationBar.containsOrgId(group.orgID)) {
                        activity.eccode = group.ecCode;
                        activity.companyFullName = group.orgID;
                        ContactCompanyActivity.pushNavigation(activity, ++activity.selectedIndex, group.name);
                        ContactCompanyActivity.reloadContacts(activity);
                        activity.currentCompanyName = activity.currentCompanyName + ">" + group.name;
                    }
                }
            }
        }
    }
}
