/*
 * A long press asks the navigation bar's listener, if there is one, to clear the navigation, and
 * the press is always consumed.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

/**
 * 长按导航根级：通知监听器清空导航
 */
final class NavigationLongClickListener implements View.OnLongClickListener {
	final NavigationBar bar;

	NavigationLongClickListener(NavigationBar bar) {
		this.bar = bar;
	}

	@Override
	public boolean onLongClick(View v) {
		if (bar.listener != null) {
			bar.listener.onNavigationCleared();
		}
		return true;
	}
}
