/*
 * Opens MemberListActivity for the tapped region label. The label's type, name and id go into a
 * Bundle under "bundle", together with "oprType" 1 and "region" 1, and the activity's labelTitle
 * is passed as "from". The request code is 1 when labelTitle equals "fromSMS" and 0 otherwise, so
 * RegionLabelListActivity can tell the two results apart.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.bean.sms.GroupInfo;

/**
 * @ClassName: RegionLabelItemClickListener
 * @Description: 列表项点击监听器
 */
final class RegionLabelItemClickListener implements
		AdapterView.OnItemClickListener {
	final RegionLabelListActivity activity;

	RegionLabelItemClickListener(RegionLabelListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent actIntent = new Intent();
		actIntent.setClass(activity, MemberListActivity.class);
		SmartLableTypeInfo region = (SmartLableTypeInfo) activity.regionAdapter.getItem(position);
		Bundle bundle = new Bundle();
		GroupInfo groupBean = new GroupInfo();
		bundle.putInt("type", region.getLableType());
		groupBean.setTitle(region.getLableName());
		groupBean.setId(region.getLableId());
		bundle.putInt("oprType", 1);
		bundle.putInt("region", 1);
		bundle.putSerializable("groupBean", groupBean);
		actIntent.putExtra("bundle", bundle);
		actIntent.putExtra("from", activity.labelTitle);
		// TextUtils.isEmpty is true for null, so a null labelTitle takes the request-code-0 branch
		// instead of failing in equals.
		if (!TextUtils.isEmpty(activity.labelTitle) && activity.labelTitle.equals("fromSMS")) {
			activity.startActivityForResult(actIntent, 1);
			Log.e("1111", "11111111111111111111");
		} else {
			activity.startActivityForResult(actIntent, 0);
			Log.e("1111", "000000000000000000000");
		}
	}
}
