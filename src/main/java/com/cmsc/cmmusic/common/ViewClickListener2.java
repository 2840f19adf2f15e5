/*
 * Click listener that runs the given order view's confirm action, buildContent, on each click.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class ViewClickListener2 implements View.OnClickListener {
	final BaseOrderView view;

	ViewClickListener2(BaseOrderView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.buildContent();
	}
}
