/*
 * Descends into a pinned group tapped in the fragment's top list. The position indexes topGroups,
 * and the group's ecCode and orgID become the current company id and name. A navigation level is
 * then pushed, contacts are reloaded, and the breadcrumb name is extended.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;

final class FragmentGroupClickListener implements AdapterView.OnItemClickListener {

    private final ContactCompanyFragment fragment;

    FragmentGroupClickListener(ContactCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        CorpaddressGroupsBean group = fragment.topGroups.get(position);
        fragment.currentCompanyId = group.ecCode;
        fragment.currentCompanyName = group.orgID;
        // selectedIndex is pre-incremented so the new level takes the next index, and loadContacts
        // runs after both ids are set.
        ContactCompanyFragment.addNavigationItem(fragment, ++fragment.selectedIndex, group.name);
        fragment.loadContacts();
        fragment.currentGroupName = fragment.currentGroupName + ">" + group.name;
    }
}
