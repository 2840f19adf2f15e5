/*
 * Unpins an organisation group when its top button is pressed. It writes isTop "-1" to the group's
 * row in the corpadressgroups table, then mirrors that on the bean. It then removes the bean from
 * groupContact's top-group list and asks the adapter to redraw.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.ContentValues;
import android.view.View;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

final class TopGroupClickListener implements View.OnClickListener
{
	private final CorpaddressGroupsBean group;
	final EdeskGroupAdapter adapter;
	TopGroupClickListener(EdeskGroupAdapter adapter, CorpaddressGroupsBean group)
	{
		this.adapter = adapter;
		this.group = group;
	}
	
	@Override
	public final void onClick(View v)
	{
		// 取消置顶
		ContentValues values = new ContentValues();
		values.put("isTop", "-1");
		String where = "EcCode=? and ParentId=? and OrgId=?";
		// The three values fill the ? placeholders in order, so the row is matched on EcCode,
		// ParentId and OrgId together.
		String[] whereargs = { group.ecCode, group.parentOrgID, group.orgID };
		CorpaddressDatabase.getInstance().update2("corpadressgroups", values, where,
				whereargs);
		group.isTop = "-1";
		this.adapter.groupContact.getTopGroups().remove(group);
		this.adapter.notifyDataSetChanged();
	}
}
