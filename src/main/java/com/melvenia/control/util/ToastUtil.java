/*
 * Shows toasts from any thread by posting Toast.makeText to the activity's UI thread; the two
 * public methods differ only in duration.
 */
package com.melvenia.control.util;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {
	public static void showToast(Activity activity, String text) {
		show(activity, text, Toast.LENGTH_SHORT);
	}

	public static void showLongToast(Activity activity, String text) {
		show(activity, text, Toast.LENGTH_LONG);
	}

	private static void show(final Activity activity, final String text, final int duration) {
		// runOnUiThread runs the task at once when already on the UI thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, text, duration).show();
			}
		});
	}
}
