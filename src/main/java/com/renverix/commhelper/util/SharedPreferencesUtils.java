/*
 * Wraps one preferences file named "health" in a lazily built singleton; the first caller's
 * context opens the file and later contexts are ignored. Each put commits at once through one
 * shared editor, and each getter without a default returns "", false or 0 for missing keys.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
	private static SharedPreferences mySharePreference;
	private static SharedPreferences.Editor mySharepreEditor;

	private static SharedPreferencesUtils mySharedPreferences;

	/**
	 * Synchronized so concurrent first calls build only one instance and one editor.
	 */
	public static synchronized SharedPreferencesUtils getInstance(Context context) {

		if (mySharedPreferences == null) {
			mySharedPreferences = new SharedPreferencesUtils();

			mySharePreference = context.getSharedPreferences("health",
					Context.MODE_PRIVATE);

			mySharepreEditor = mySharePreference.edit();

		}

		return mySharedPreferences;
	}

	public void submitString(String name, String value) {

		mySharepreEditor.putString(name, value);
		// commit writes to storage before returning, on the calling thread.
		mySharepreEditor.commit();
	}

	public String getValueString(String name) {
		return mySharePreference.getString(name, "");
	}

	public String getValueString(String name, String defValue) {
		return mySharePreference.getString(name, defValue);
	}

	public void submitBoolean(String name, boolean value) {

		mySharepreEditor.putBoolean(name, value);
		mySharepreEditor.commit();
	}

	public boolean getValueBoolean(String name) {
		return mySharePreference.getBoolean(name, false);
	}

	public boolean getValueBoolean(String name, boolean defValue) {
		return mySharePreference.getBoolean(name, defValue);
	}

	public void submitInt(String name, int value) {

		mySharepreEditor.putInt(name, value);
		mySharepreEditor.commit();
	}

	public int getValueInt(String name) {
		return mySharePreference.getInt(name, 0);
	}
}
