package com.renverix.commhelper.components;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * App-wide set-up done when the main screen opens (preferences, the main context) and released
 * when the user quits.
 */
public final class AppInitializer {
	private static final AppInitializer INSTANCE = new AppInitializer();
	private Context context;

	private AppInitializer() {
	}

	public static AppInitializer getInstance() {
		return INSTANCE;
	}

	/** Loads the shared preferences before any screen reads them. */
	public static void prepare() {
		PreferenceHelper.getInstance();
	}

	public static void init(Context context) {
		INSTANCE.context = context.getApplicationContext();
	}

	/** Drops the held context and the image loader's memory cache. */
	public void release() {
		context = null;
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().stop();
		}
	}
}
