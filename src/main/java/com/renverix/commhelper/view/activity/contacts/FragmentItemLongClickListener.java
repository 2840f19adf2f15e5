/*
 * Pins a group to the top of the fragment's list on long press. Rows of type 2 are treated as
 * groups. A group whose isTop is "-1" gets the current time as isTop, in its "corpadressgroups"
 * row and in memory, and is then shown first in the top list.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.ContentValues;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class FragmentItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final ContactCompanyFragment fragment;

    FragmentItemLongClickListener(ContactCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                         long id) {
        // Unlike the activity's listener, both the type and the item are read at the raw position
        // in edeskGroup.
        int edeskType = fragment.edeskGroup.getCurrentEdeskType(position);
        if (edeskType == 2) {
            CorpaddressGroupsBean group = (CorpaddressGroupsBean) fragment.edeskGroup.getEdeskGroupOrContact(position);
            if (group.isTop.equals("-1")) {
                ContentValues values = new ContentValues();
                String isTop = String.valueOf(System.currentTimeMillis());
                values.put("isTop", isTop);
                fragment.dataManager.update2("corpadressgroups", values, "EcCode=? and ParentId=? and OrgId=?", new String[]{group.ecCode, group.parentOrgID, group.orgID});

                group.isTop = isTop;
                // The group is inserted at index 0 so the newest pin appears first, and
                // setSelection(0) then scrolls the top list to it.
                fragment.topGroups.add(0, group);
                fragment.topAdapter.notifyDataSetChanged();
                fragment.topListView.setSelection(0);

                ToastUtil2.showShort(R.string.set_top_success);
            } else {
                ToastUtil2.showShort(R.string.already_top);
            }
        }
        // Returns true for every row, consuming the long press.
        return true;
    }
}
