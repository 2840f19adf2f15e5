/*
 * Stores small per-app values (a login token, a name, a check state, a first-use flag and a play
 * URI) in one private SharedPreferences file named by context.getApplicationInfo().name. Every
 * getter returns a default when the prefs object is null, "" for strings and false for flags, and
 * every setter then does nothing. Each write commits synchronously with commit().
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.content.SharedPreferences;

final class UserPrefs {
	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(context.getApplicationInfo().name, Context.MODE_PRIVATE);
	}

	static String getToken(Context context) {
		SharedPreferences prefs = getPrefs(context);
		if (prefs == null) {
			return "";
		}

		return prefs.getString("TOKEN", "");
	}

	static void saveToken(Context context, String token) {
		SharedPreferences prefs = getPrefs(context);
		if (prefs == null) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("TOKEN", token);
		editor.commit();
	}

	static String getName(Context context) {
		SharedPreferences pref = getPrefs(context);

		if (pref == null) {
			return "";
		}

		return pref.getString("NAME", "");
	}

	static void saveName(Context context, String name) {
		SharedPreferences pref = getPrefs(context);

		if (pref == null) {
			return;
		}

		SharedPreferences.Editor editor = pref.edit();
		editor.putString("NAME", name);
		editor.commit();
	}

	public static boolean getCheckState(Context context) {
		SharedPreferences pref = getPrefs(context);

		if (pref != null) {
			return pref.getBoolean("CHECKSTATE", false);

		} else {
			return false;
		}
	}

	public static void setCheckState(Context context, boolean state) {
		SharedPreferences prefs = getPrefs(context);

		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("CHECKSTATE", state);

			editor.commit();
		}
	}

	/**
	 * Stored value defaults to true until markFirstUseDone writes false, but a null prefs object
	 * yields false, so that case never reports a first use.
	 */
	public static boolean isFirstUse(Context context) {
		SharedPreferences prefs = getPrefs(context);

		if (prefs == null) {
			return false;
		}

		return prefs.getBoolean("FIRST_USE", true);
	}

	public static void markFirstUseDone(Context context) {
		SharedPreferences pref = getPrefs(context);

		if (pref != null) {
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("FIRST_USE", false);

			editor.commit();
		}
	}

	 static String getPlayUri(Context context) {
		SharedPreferences pref = getPrefs(context);

		if (pref == null) {
			return "";
		}

		return pref.getString("playuri", "");
	}

	 static void savePlayUri(Context context, String uri) {
		SharedPreferences pref = getPrefs(context);

		if (pref == null) {
			return;
		}

		SharedPreferences.Editor editor = pref.edit();
		editor.putString("playuri", uri);

		editor.commit();
	}
}
