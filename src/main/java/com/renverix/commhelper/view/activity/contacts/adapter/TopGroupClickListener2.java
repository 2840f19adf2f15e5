/*
 * Removes a group from the top-group list. It writes isTop as "-1" for the group's rows in the
 * corpadressgroups table, marks the in-memory bean the same way, removes the bean from the
 * adapter's groups and refreshes the adapter.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.ContentValues;
import android.view.View;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

/**
 * 常用组选中事件监听器
 *
 */
final class TopGroupClickListener2 implements View.OnClickListener {
	final TopGroupAdapter adapter;
	private final CorpaddressGroupsBean group;

	TopGroupClickListener2(TopGroupAdapter adapter, CorpaddressGroupsBean group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// 将常用组取消标示
		ContentValues values = new ContentValues();
		values.put("isTop", "-1");
		// The placeholders bind in order: ecCode to EcCode, parentOrgID to ParentId, and orgID to
		// OrgId.
		CorpaddressDatabase.getInstance()
				.update2("corpadressgroups", values,
						"EcCode=? and ParentId=? and OrgId=?",
				// 查询条件
				new String[] { group.ecCode, group.parentOrgID, group.orgID });

		//将groups里的group取消
		group.isTop = "-1";
		adapter.groups.remove(group);
		// Refreshes the rows and, through the adapter's override, also runs its list height
		// update.
		adapter.notifyDataSetChanged();
	}
}
