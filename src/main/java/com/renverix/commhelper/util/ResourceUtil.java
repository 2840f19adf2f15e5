/*
 * Finds a drawable id from its name at run time; getIdentifier returns 0 when no drawable has that
 * name.
 */
package com.renverix.commhelper.util;

import android.content.Context;

/** Resource ids by name. */
public final class ResourceUtil {
	private ResourceUtil() {
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
