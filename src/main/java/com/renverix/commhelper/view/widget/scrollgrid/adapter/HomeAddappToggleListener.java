/*
 * Click handler for a whole HomeAddappAdapter row: it reads the state of the function bound to the
 * row, writes the opposite into the adapter's list at that position and updates the checkbox. For
 * example, a checked row becomes false and unchecked after one tap.
 */
package com.renverix.commhelper.view.widget.scrollgrid.adapter;

import android.view.View;

import com.renverix.commhelper.bean.function.FunctionInfo;

final class HomeAddappToggleListener implements View.OnClickListener {
	final HomeAddappAdapter adapter;
	private final FunctionInfo info;
	private final int position;
	private final HomeAddappAdapter.AddappViewHolder holder;

	HomeAddappToggleListener(HomeAddappAdapter adapter, FunctionInfo info,
			int position, HomeAddappAdapter.AddappViewHolder holder) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		if (info.functionstate) {
			adapter.functions.get(position).functionstate = false;
			holder.checkBox.setChecked(false);
		} else {
			adapter.functions.get(position).functionstate = true;
			holder.checkBox.setChecked(true);
		}
	}
}
