/*
 * Maps a resource type name to the matching ResourceFinder lookup for the given name, fetching
 * ResourceFinder.getInstance(context) in each branch.
 */
package com.melvenia.phone;

import android.content.Context;

/**
 * Looks up a resource id by its type and name.
 */
public final class ResourceLookup {
	public static int getResourceId(Context context, String className, String name) {
		// Stays 0 for any type other than id, layout, drawable, anim, style, string or array, e.g.
		// "color"; because equals is called on the literal, a null type also returns 0.
		int res = 0;
        if ("id".equals(className)) {
            res = ResourceFinder.getInstance(context).findId(name);
        } else if ("layout".equals(className)) {
            res = ResourceFinder.getInstance(context).findLayout(name);
        } else if ("drawable".equals(className)) {
            res = ResourceFinder.getInstance(context).findDrawable(name);
        } else if( "anim".equals(className) ) {
        	res = ResourceFinder.getInstance(context).findAnim(name);
        } else if( "style".equals(className) ) {
        	res = ResourceFinder.getInstance(context).findStyle(name);
        } else if( "string".equals(className) ) {
        	res = ResourceFinder.getInstance(context).findString(name);
        } else if( "array".equals(className) ) {
        	res = ResourceFinder.getInstance(context).findArray(name);
        }
		return res;
	}
}
