/*
 * Deletes a label edit row in two taps. The first tap on a row shows its delete icon and stores
 * the row as selectedIndex. A second tap on the same row removes that member, rebuilds the rows
 * and resets selectedIndex to -1.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.view.View;

import com.renverix.commhelper.R;

/**
 * 标签编辑页
 * 
 */
final class LabelEditItemClick implements View.OnClickListener {
	final LabelEditActivity activity;

	LabelEditItemClick(LabelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The row index is stored as a tag keyed by R.id.tv_TitleName, and any index at or past
		// the size of childViews is ignored.
		int index = ((Integer) v.getTag(R.id.tv_TitleName)).intValue();
		if (index >= this.activity.childViews.size()) {
			return;
		}

		if (this.activity.selectedIndex == index) {
			this.activity.members.remove(index);
			this.activity.rebuildMembers();
			this.activity.selectedIndex = -1;
		} else {
			// The previous icon is hidden only when selectedIndex is still a valid row; -1 skips
			// this step.
			if ((this.activity.selectedIndex >= 0)
					&& (this.activity.selectedIndex < this.activity.childViews.size())) {
				this.activity.childViews.get(this.activity.selectedIndex).findViewById(
						R.id.ivDelNumber).setVisibility(View.GONE);
			}
			this.activity.childViews.get(index).findViewById(
					R.id.ivDelNumber).setVisibility(View.VISIBLE);
			this.activity.selectedIndex = index;
		}
	}
}
