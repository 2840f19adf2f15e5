/*
 * Asks the theme activity to rescan its themes whenever a broadcast arrives; the activity
 * registers it for package installs and removals.
 */
package com.renverix.commhelper.view.activity.mytheme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver {

	final ThemeActivity activity;

	RefreshReceiver(ThemeActivity themeActivity) {
		activity = themeActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.scheduleRefresh();
	}
}
