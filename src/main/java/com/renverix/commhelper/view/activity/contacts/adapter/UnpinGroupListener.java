/*
 * Click handler for a group's button. It writes isTop "-1" to the corpadressgroups row matching
 * the group's ecCode, parentOrgID and orgID, and sets the same value on the bean. It then removes
 * the bean from the adapter's top-group list and notifies the adapter, so the list redraws without
 * that group among the top ones.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.ContentValues;
import android.view.View;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

final class UnpinGroupListener implements View.OnClickListener {
	final EdeskGroupAdapter2 adapter;
	private final CorpaddressGroupsBean group;

	UnpinGroupListener(EdeskGroupAdapter2 contactExpandableAdapter,
			CorpaddressGroupsBean group) {
		adapter = contactExpandableAdapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		ContentValues values = new ContentValues();
		values.put("isTop", "-1");
		CorpaddressDatabase.getInstance().update2(
				"corpadressgroups",
				values,
				"EcCode=? and ParentId=? and OrgId=?",
				new String[] { group.ecCode, group.parentOrgID, group.orgID });

		group.isTop = "-1";
		adapter.group.getTopGroups().remove(group);
		adapter.notifyDataSetChanged();
	}
}
