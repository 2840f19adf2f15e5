/*
 * Handles clicks in one page's grid of MyFunctionSelectView. It is built with the page index and
 * reads the clicked entry from that page's grid. In edit mode, the entry with id "10010" ends
 * editing on every page, and any other entry is toggled through the owner's FunctionAdapterBase
 * before all pages are rebuilt. Outside edit mode, "10010" opens the add-app screen for a result,
 * and other entries go to the owner's FunctionSelectListener if one is set.
 */
package com.renverix.commhelper.view.widget;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.custom.MyGridView;
import com.renverix.commhelper.view.widget.scrollgrid.HomeAddappActivity;
import com.renverix.commhelper.view.widget.scrollgrid.adapter.HomeEditAdapter;

import java.io.Serializable;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final MyFunctionSelectView owner;
	/**
	 * Page index into owner.gridViews. It differs from the item position that onItemClick
	 * receives.
	 */
	private final int position;

	GridItemClickListener(MyFunctionSelectView owner, int pos) {
		this.owner = owner;
		this.position = pos;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		FunctionInfo function = (FunctionInfo)(this.owner.gridViews.get(this.position)).getItemAtPosition(position);
		String functionId = function.functionId;
		if (owner.editing) {
			if (functionId.equals("10010")) {
				owner.editing = false;
				// Each page adapter gets the new flag and is redrawn. After renderPages, pageCount
				// equals the size of gridViews.
				for (int i = 0; i < owner.pageConfig.pageCount; i++) {
					((HomeEditAdapter) owner.gridViews.get(i).getAdapter())
							.setEditing(this.owner.editing);
					((HomeEditAdapter) owner.gridViews.get(i).getAdapter())
							.notifyDataSetChanged();
				}
				return;
			}
			final HomeEditAdapter adapter = (HomeEditAdapter) owner.gridViews
					.get(this.position).getAdapter();
			final FunctionInfo item = (FunctionInfo) adapter.getItem(position);
			owner.functionAdapter.toggleFunction(item);
			// renderPages builds new grids with new listeners, so this listener is no longer
			// attached once the call returns.
			owner.renderPages(owner.editing, owner.draggable);
			return;
		}
		
		if (functionId.equals("10010")) {
			fireAddappActivity();
			return;
		}
		if (owner.listener != null) {
			owner.listener.onFunctionSelected(function);
		}
	}
	
	private void fireAddappActivity() {
		Intent intent;
		Bundle data = new Bundle();
		// The whole list, selected or not, goes under "rawFunction", the key onFunctionsResult
		// reads back. The cast needs a Serializable list such as ArrayList.
		data.putSerializable("rawFunction",
				(Serializable) owner.functionAdapter.getFunctions());
		if (owner.targetClass != null) {
			ComponentName comp = new ComponentName(owner.context,
					owner.targetClass);
			intent = new Intent();
			intent.setComponent(comp);
		} else {
			intent = new Intent(owner.context, HomeAddappActivity.class);
		}
		intent.putExtras(data);
		// setActivityInfo must have set activity and requestCode first. onFunctionsResult accepts
		// the result only when its resultCode equals this requestCode.
		owner.activity.startActivityForResult(intent, owner.requestCode);
	}
}
