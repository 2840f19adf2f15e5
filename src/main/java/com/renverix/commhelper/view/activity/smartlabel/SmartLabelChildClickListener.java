/*
 * Routes child clicks in SmartLabelActivity's list. A child of group 0 opens MemberListActivity
 * for that label. Children of group 1 open the region list at position 0 or the city label list at
 * position 1. Always returns false.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.bean.sms.GroupInfo;

final class SmartLabelChildClickListener implements
		ExpandableListView.OnChildClickListener {
	final SmartLabelActivity activity;

	SmartLabelChildClickListener(SmartLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent,
			View v, int groupPosition, int childPosition,
			long id) {
		switch (groupPosition) {
		case 0:
			Intent intent = new Intent();
			intent.setClass(activity,
					MemberListActivity.class);

			SmartLableTypeInfo contactbean = activity.labelAdapter
					.getChildItem(groupPosition,
							childPosition);
			Bundle bundle = new Bundle();
			GroupInfo info = new GroupInfo();
			// Type 1 labels open in selection mode (oprType 2) and the others in browse mode
			// (oprType 1); MemberListActivity also forces selection when from is fromSMS.
			bundle.putInt("type", contactbean.getLableType());
			info.setTitle(contactbean.getLableName());
			info.setId(contactbean.getLableId());
			if (contactbean.getLableType() == 1) {

				bundle.putInt("oprType", 2);
			} else {

				bundle.putInt("oprType", 1);
			}
			bundle.putSerializable("groupBean", info);
			intent.putExtra("bundle", bundle);
			intent.putExtra("from", activity.fromSource);
			// From SMS the request code is 1, whose result SmartLabelActivity passes back before
			// finishing. Otherwise it is 0, which reloads the labels on RESULT_OK.
			if (!TextUtils.isEmpty(activity.fromSource)
					&& activity.fromSource.equals("fromSMS")) {

				activity.startActivityForResult(intent, 1);
			} else {

				activity.startActivityForResult(intent, 0);
			}
			break;
		case 1:
			switch (childPosition) {
			case 0:
				Intent provinceIntent = new Intent(
						activity,
						RegionLabelListActivity.class);
				activity.startActivity(provinceIntent);
				break;

			case 1:// 城市标签
				Intent cityIntent = new Intent(
						activity,
						ContactTimeLabelListActivity.class);

				activity.startActivity(cityIntent);
				break;

			}
			break;

		}
		return false;
	}

}
