/*
 * Preference-change callback that reloads the current theme through ThemeManager.saveTheme
 * whenever any watched key changes.
 */
package com.renverix.commhelper.bean.theme;

import android.content.SharedPreferences;

final class ThemePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		System.out.println("---------->ThemeManager--->shareListener");
		ThemeManager.saveTheme();
	}
	
}
