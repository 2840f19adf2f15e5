/*
 * Forwards each scroll delta from the owner's ScrollLayout to the pull-to-refresh scroll view set
 * through setScrollView. When none is set, the delta is ignored.
 */
package com.renverix.commhelper.view.widget;

import com.renverix.commhelper.view.widget.scrollgrid.util.ScrollLayout;

final class PageScrollListener implements ScrollLayout.OnScrollListener{
	final MyFunctionSelectView owner;

	PageScrollListener(MyFunctionSelectView owner) {
		this.owner = owner;
	}

	@Override
	public final void onScroll(int delta) {
		if (owner.scrollView != null) {
			owner.scrollView.move(delta);
		}
	}
}
