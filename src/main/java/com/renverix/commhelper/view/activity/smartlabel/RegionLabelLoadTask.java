/*
 * Background job that builds the city label list. It fetches the smart label types, sets each
 * one's contact count with a query by label name, and attaches them under a "城市标签" parent of type
 * 1. It then passes that parent to sortChildren and posts a RegionLabelRefreshTask with the list
 * to the UI thread.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;

import java.util.ArrayList;

/**
 * @ClassName: RegionLabelLoadTask
 * @Description: 地域标签加载任务
 */
final class RegionLabelLoadTask implements Runnable {
	final RegionLabelListActivity activity;

	RegionLabelLoadTask(RegionLabelListActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		SmartLableTypeInfo region = new SmartLableTypeInfo();
		region.setLableName("城市标签");
		region.setLableType(1);
		ArrayList<SmartLableTypeInfo> list = activity.labelDataHelper
				.getSmartLabelTypes();
		// Runs one count query per label, so the cost grows with the number of labels.
		for (SmartLableTypeInfo child : list) {
			child.setLableCount(activity.labelDataHelper
					.countContactsWithLabel(child.getLableName()));
		}
		region.setChilds(list);
		RegionLabelListActivity.sortChildren(region);
		// The list is handed over only after sortChildren(region) has returned, and the UI update
		// runs on the main thread.
		activity.runOnUiThread(new RegionLabelRefreshTask(this, list));
	}
}
