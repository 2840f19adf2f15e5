/*
 * Handles long presses in one page's grid, and is attached only when the view is draggable. A long
 * press on any entry other than id "10010" flips edit mode and vibrates for 50 ms. It then passes
 * the flag to every page adapter, plays the shake animation on each grid and consumes the event. A
 * long press on "10010" turns edit mode off on every page and returns false, leaving the press
 * unconsumed.
 */
package com.renverix.commhelper.view.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.custom.MyGridView;
import com.renverix.commhelper.view.widget.scrollgrid.adapter.HomeEditAdapter;

final class GridItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final MyFunctionSelectView owner;
	/**
	 * Page index into owner.gridViews, not the item position.
	 */
	private final int position;

	GridItemLongClickListener(MyFunctionSelectView owner, int pos) {
		this.owner = owner;
		this.position = pos;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int position, long l) {
		MyGridView gridView = owner.gridViews.get(this.position);
		FunctionInfo info = (FunctionInfo)gridView.getItemAtPosition(position);
		if (!info.functionId.equals("10010")) {
			if (owner.editing) {
				owner.editing = false;
			} else {
				owner.editing = true;
			}
			owner.vibrator.vibrate(50L);
			for (int i = 0; i < owner.pageConfig.pageCount; i++) {
				((HomeEditAdapter) owner.gridViews.get(i).getAdapter())
						.setEditing(owner.editing);

				Animation shakeAnim = AnimationUtils.loadAnimation(owner.context, R.anim.shake);
				owner.gridViews.get(i).startAnimation(shakeAnim);
			}
			return true;
		} else {
			owner.editing = false;
			for (int i = 0; i < owner.pageConfig.pageCount; i++) {
				((HomeEditAdapter) owner.gridViews.get(i).getAdapter())
						.setEditing(false);
			}
			return false;
		}
	}

}
