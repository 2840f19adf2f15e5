/*
 * Holds one application Context for the whole process and looks up resource ids by name and type
 * in the app's own package. The first getInstance call fixes the context, and later calls ignore
 * their argument.
 */
package com.melvenia.phone;

import android.content.Context;

/** Finds the app's resource ids by name, so the display views work without the generated R. */
public class ResourceFinder {
	private static ResourceFinder instance;
	private final Context context;

	private ResourceFinder(Context context) {
		this.context = context;
	}

	public static synchronized ResourceFinder getInstance(Context context) {
		if (instance == null) {
			// Keeping the application context means the singleton does not hold on to an activity.
			instance = new ResourceFinder(context.getApplicationContext());
		}
		return instance;
	}

	private int find(String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists, so callers need
		// to check for 0 before using the id.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public int findId(String name) {
		return find(name, "id");
	}

	public int findLayout(String name) {
		return find(name, "layout");
	}

	public int findDrawable(String name) {
		return find(name, "drawable");
	}

	public int findAnim(String name) {
		return find(name, "anim");
	}

	public int findStyle(String name) {
		return find(name, "style");
	}

	public int findString(String name) {
		return find(name, "string");
	}

	public int findArray(String name) {
		return find(name, "array");
	}
}
