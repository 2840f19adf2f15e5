/*
 * Redraws the theme activity's grid from a task that the activity posts to the UI thread.
 */
package com.renverix.commhelper.view.activity.mytheme;

final class NotifyRunnable implements Runnable {

	final ThemeActivity activity;

	NotifyRunnable(ThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.themeAdapter.notifyDataSetChanged();
	}
}
