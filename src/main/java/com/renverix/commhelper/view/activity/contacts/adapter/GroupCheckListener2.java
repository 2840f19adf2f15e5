/*
 * Click listener for one group row's checkbox that writes the box's new checked state into the
 * group at a fixed position in the adapter's groups list.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * 组选择的checkbox的监听器
 */
final class GroupCheckListener2 implements View.OnClickListener {
	final GroupSelectAdapter adapter;
	private final int position;

	GroupCheckListener2(final GroupSelectAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must be a CheckBox, or the cast fails.
		CheckBox cb = (CheckBox) v;
		adapter.groups.get(position).setThisGroup(cb.isChecked());
	}
}
