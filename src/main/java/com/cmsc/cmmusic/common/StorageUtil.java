/*
 * Treats any exception during the mount check as not mounted. sdCardPath is evaluated once, when
 * the class loads, and stays null if storage was not mounted then.
 */
package com.cmsc.cmmusic.common;

import android.os.Environment;

public final class StorageUtil {

	public static boolean isExternalStorageMounted() {
		try {

			return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static final String sdCardPath = isExternalStorageMounted() ? Environment
			.getExternalStorageDirectory().getPath() : null;

}
