/*
 * Click handler for the checkbox of one ScrollGridAdapter row: it flips that row's functionstate
 * in the adapter's list and sets the checkbox to match. A fresh listener is built on every bind,
 * so its position and holder belong to the row currently shown.
 */
package com.renverix.commhelper.view.widget.scrollgrid.adapter;

import android.view.View;

import com.renverix.commhelper.bean.function.FunctionInfo;

final class FunctionManageToggleListener implements View.OnClickListener {
	final ScrollGridAdapter adapter;
	private final FunctionInfo info;
	private final int position;
	private final ScrollGridAdapter.FunctionViewHolder holder;

	FunctionManageToggleListener(ScrollGridAdapter adapter, FunctionInfo info,
			int position, ScrollGridAdapter.FunctionViewHolder holder) {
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
