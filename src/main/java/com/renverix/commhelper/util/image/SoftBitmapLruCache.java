/*
 * Strong bitmap cache kept in access order and capped at 30 entries; overflow demotes the least
 * recently used bitmap into ImageLoaderDeprecated's soft-reference cache.
 */
package com.renverix.commhelper.util.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 软引用缓存的扩展，同时管理一级缓存区的大小，将不常用内容放入软引用缓存
 * 
 */
final class SoftBitmapLruCache extends LinkedHashMap<String, Bitmap> {
	private static final int InitialCapacity = 15;

	final ImageLoaderDeprecated loader;

	SoftBitmapLruCache(ImageLoaderDeprecated loader) {
		super(InitialCapacity, 0.75F, true);
		this.loader = loader;
	}

	@Override
	protected final boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
		// Called after each put: the 31st entry pushes the eldest one out, so at most 30 stay
		// strongly held.
		if (size() > 30) {
			ImageLoaderDeprecated.sSoftBitmapCache.put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
			return true;
		}
		return false;
	}
}
