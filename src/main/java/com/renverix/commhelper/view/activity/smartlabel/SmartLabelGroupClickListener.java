/*
 * Consumes every group click by returning true, so tapping a group header in SmartLabelActivity's
 * list never expands or collapses it.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.view.View;
import android.widget.ExpandableListView;

final class SmartLabelGroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	final SmartLabelActivity activity;

	SmartLabelGroupClickListener(SmartLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {

			return true;
	}

}
