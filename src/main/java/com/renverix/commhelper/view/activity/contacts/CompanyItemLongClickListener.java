/*
 * Pins a company group to the top on long press. Only rows of adapter type 2 are handled. A group
 * whose isTop is "-1" gets the current time stored as isTop, both in its "corpadressgroups" row
 * and in the in-memory bean, and is then added to the activity's top groups.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class CompanyItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final ContactCompanyActivity activity;

    CompanyItemLongClickListener(ContactCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                         long id) {
        Log.d("positionANDid", "position:" + position + "  id:" + id);
        // As in the tap listener, the type is read at position minus one.
        int edeskType = activity.groupAdapter.getEdeskType(position - 1);
        if (edeskType == 2) {
            // The group is fetched by the row id, not the position, and cast to a group bean.
            CorpaddressGroupsBean group = (CorpaddressGroupsBean) activity.companyGroup.getEdeskGroupOrContact((int) id);
            if (group.isTop.equals("-1")) {
                ContentValues values = new ContentValues();
                // The pin value is the current time in milliseconds as a string. The same value
                // goes to the row matching EcCode, ParentId and OrgId and to the bean, so the
                // database and memory agree.
                String isTop = String.valueOf(System.currentTimeMillis());
                values.put("isTop", isTop);
                activity.companyDataManager.update2("corpadressgroups", values, "EcCode=? and ParentId=? and OrgId=?", new String[]{group.ecCode, group.parentOrgID, group.orgID});

                group.isTop = isTop;
                activity.companyGroup.topGroups.add(group);
                activity.groupAdapter.notifyDataSetChanged();
                ToastUtil2.showShort(R.string.set_top_success);
            } else {
                ToastUtil2.showShort(R.string.already_top);
            }
        }
        // Returning true consumes the long press for every row, including non-group rows.
        return true;
    }
}
