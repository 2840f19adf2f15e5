/*
 * Long-press handler in the company contact picker that pins a group to the top, and it acts only
 * on rows of type 2. An unpinned group, marked by isTop "-1", gets the current time stored as
 * isTop in both the database row and memory. It then joins topGroups and the list redraws. A group
 * that is already pinned only shows a toast.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class TopGroupLongClickListener implements AdapterView.OnItemLongClickListener {
    final SmsSelectContactCompanyActivity activity;

    TopGroupLongClickListener(SmsSelectContactCompanyActivity smsSelectContactCompanyActivity) {
        this.activity = smsSelectContactCompanyActivity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("positionANDid", "position:" + position + "  id:" + id);
        // The type is checked at position - 1, but the group itself is looked up by the row id.
        if (this.activity.companyAdapter.getEdeskType(position - 1) == 2) {
            CorpaddressGroupsBean topGroup = (CorpaddressGroupsBean) this.activity.companyGroup.getEdeskGroupOrContact((int) id);
            if (topGroup.isTop.equals("-1")) {
                ContentValues values = new ContentValues();
                String t = new StringBuilder(String.valueOf(System.currentTimeMillis())).toString();
                values.put("isTop", t);
                this.activity.dataManager.update2("corpadressgroups", values, "EcCode=? and ParentId=? and OrgId=?", new String[]{topGroup.ecCode, topGroup.parentOrgID, topGroup.orgID});
                topGroup.isTop = t;
                this.activity.companyGroup.topGroups.add(topGroup);
                this.activity.companyAdapter.notifyDataSetChanged();
                ToastUtil2.showShort(R.string.set_top_success);
            } else {
                ToastUtil2.showShort(R.string.already_top);
            }
        }
        // Returning true consumes the long press for every row, so no click follows it.
        return true;
    }
}
