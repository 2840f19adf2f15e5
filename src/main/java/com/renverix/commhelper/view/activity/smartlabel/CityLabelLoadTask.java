/*
 * Runs on a worker thread to prepare city labels: it fetches the smart label types from the
 * activity's helper and sets each one's contact count. It then sorts them under a parent label and
 * posts a SmartLabelAdapterRefresh to the UI thread.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;

import java.util.ArrayList;

final class CityLabelLoadTask implements Runnable {
	final ContactTimeLabelListActivity activity;

	CityLabelLoadTask(ContactTimeLabelListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SmartLableTypeInfo cityLable = new SmartLableTypeInfo();
		cityLable.setLableName("城市标签");
		cityLable.setLableType(1);

		ArrayList<SmartLableTypeInfo> labelTypes = activity.labelHelper.getSmartLabelTypes();
		for (SmartLableTypeInfo label : labelTypes) {
			label.setLableCount(activity.labelHelper.countContactsWithLabel(label.getLableName()));
		}
		cityLable.setChilds(labelTypes);
		ContactTimeLabelListActivity.sortChildren(cityLable);
		activity.runOnUiThread(new SmartLabelAdapterRefresh(this, labelTypes));
	}
}
