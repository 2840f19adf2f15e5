/*
 * Static holder of the active theme. The chosen theme package name is stored in a private
 * preferences file, and saveTheme loads that package through ThemeFactory and caches the result in
 * sMap under KEY_THEME. A listener on that preferences file calls saveTheme again after any
 * change. The getDrawable, getColor and getString methods ask the cached theme first. If the theme
 * has nothing, they fall back to the app's own resources. init must run first, because sContext
 * and sResources are set only there.
 */
package com.renverix.commhelper.bean.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;

import java.util.HashMap;
import java.util.Map;

public class ThemeManager {

	private static final String KEY_THEME = "key_theme";
	private static final String tag="---------->ThemeManager--->";
	/**
	 * Holds at most one entry, KEY_THEME, mapped to the current theme; the value is null if
	 * loading it threw.
	 */
	private static Map<String, Theme> sMap = new HashMap<String, Theme>();
	
	private static Resources sResources;
	
	private static Context sContext;
	private static SharedPreferences sSharedPreferences;
	
	/**
	 * Registered in initSharedPreferences. After each committed change to theme_config it runs
	 * saveTheme, so updateTheme's commit can trigger a reload as well as its own saveTheme call.
	 */
	private static final SharedPreferences.OnSharedPreferenceChangeListener sListener = new ThemePreferenceListener();
	public static void init(Context context) {
		sContext=context;
		sResources=context.getResources();
		initSharedPreferences();
		saveTheme();
	}
	
	private static void initSharedPreferences() {
		System.out.println(tag+"initSharedPreferences");
		sSharedPreferences=sContext.getSharedPreferences(ThemeUtils.PREFERENCES, Context.MODE_PRIVATE);
		sSharedPreferences.registerOnSharedPreferenceChangeListener(sListener);
	}
	
	public static void updateTheme(String packageName) {
		putThemePackageName(packageName);
		saveTheme();
	}
	
	public static void saveTheme() {
		if(sSharedPreferences==null) {
			initSharedPreferences();
		}
		// Emptied before loading, so a failed load leaves a null entry rather than the previous
		// theme.
		clear();
		String packageName=getThemePackageName();
		// An empty or null stored name is replaced with the default package and written back. That
		// write also notifies the preference listener.
		if(packageName==null||packageName.equals("")) {
			packageName=ThemeUtils.DEFAULT_PACKAGE_NAME;
			putThemePackageName(ThemeUtils.DEFAULT_PACKAGE_NAME);
		}
		Theme data=ThemeFactory.loadTheme(sContext,packageName);
		sMap.put(KEY_THEME, data);
	}
	
	public static void clear() {
		sMap.clear();
	}
	
	public static Theme getThemeData() {
		Theme theme=sMap.get(KEY_THEME);
		// A theme from a package that was not found has a null package name. It is replaced by
		// reloading the default package.
		if(theme==null || TextUtils.isEmpty(theme.getPackageName())) {
			putThemePackageName(ThemeUtils.DEFAULT_PACKAGE_NAME);
			saveTheme();
			return sMap.get(KEY_THEME);
		}
		return theme;
	}
	
	/**
	 * Drops the cached theme and unregisters the listener, so preference changes no longer trigger
	 * reloads.
	 */
	public static void exit() {
		if(sMap!=null) {
			sMap.clear();
			sMap=null;
		}
		if(sSharedPreferences!=null) {
			sSharedPreferences.unregisterOnSharedPreferenceChangeListener(sListener);
			sSharedPreferences=null;
		}
	}
	
	public static void putThemePackageName(String packageName) {
		if(sSharedPreferences==null) {
			initSharedPreferences();
		}
		sSharedPreferences.edit().putString(KEY_THEME, packageName).commit();
	}
	
	public static String getThemePackageName() {
		if(sSharedPreferences==null) {
			initSharedPreferences();
		}
		// When no name has been stored yet, the app's own package name is the default.
		return sSharedPreferences.getString(KEY_THEME, CommHelperApp.getInstance().getPackageName());
	}
	
	public static Drawable getDrawable(String resName) {
		Drawable drawable=null;
		Theme theme=getThemeData();
		if(theme!=null) {
			drawable=theme.getDrawable(resName);
			if(drawable==null) {
				// Looked up in the app's own resources (sResources) under the default package
				// name.
				int resId = sResources.getIdentifier(resName, Theme.TYPE_DRAWABLE, ThemeUtils.DEFAULT_PACKAGE_NAME);
				if(resId!=0) {
					drawable=sResources.getDrawable(resId);
				}
			}
		}
		return drawable;
	}
	
	public static int getColor(String resName) {
		int color=0;
		Theme theme=getThemeData();
		if(theme!=null) {
			color=theme.getColor(resName);
			// 0 counts as "not provided", so a theme color of exactly 0 is replaced by the app's
			// color of the same name.
			if(color==0) {
				int resId = sResources.getIdentifier(resName, Theme.TYPE_COLOR, ThemeUtils.DEFAULT_PACKAGE_NAME);
				if(resId!=0) {
					color=sResources.getColor(resId);
				}
			}
		}
		return color;
	}
	
	public static String getString(String resName) {
		String string=null;
		Theme theme=getThemeData();
		if(theme!=null) {
			string=theme.getString(resName);
			if(string==null) {
				int resId = sResources.getIdentifier(resName, Theme.TYPE_STRING, ThemeUtils.DEFAULT_PACKAGE_NAME);
				if(resId!=0) {
					string=sResources.getString(resId);
				}
			}
		}
		return string;
	}
	
}
