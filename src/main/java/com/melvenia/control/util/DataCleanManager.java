/*
 * Removes the files directly inside the app's shared_prefs directory.
 */
package com.melvenia.control.util;

import android.content.Context;

import java.io.File;

public class DataCleanManager {
	/** Deletes the app's shared_prefs files. */
	public static void cleanSharedPreference(Context context) {
		File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
		File[] files = dir.listFiles();
		// listFiles returns null when the directory is missing or unreadable, and then nothing is
		// deleted.
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
