package com.renverix.commhelper.view.activity.mytheme;

/**
 * Starts the online theme request once the local themes have loaded.
 */
final class ThemeInitRunnable implements Runnable {

	final ThemeActivity activity;

	ThemeInitRunnable(ThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.themeLoader.requestTheme();
	}
}
