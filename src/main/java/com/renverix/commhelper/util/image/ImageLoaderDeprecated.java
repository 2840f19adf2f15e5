/*
 * Puts a named bitmap into an ImageView, answering from memory on the calling thread and otherwise
 * loading it with Android's AsyncTask. The memory caches are static and shared by every instance;
 * the first constructor creates the hard cache once, under the class lock. A successful background
 * load is stored in the hard cache before the view is set. Only the most recent task of an
 * instance can be cancelled, because each miss replaces task.
 */
package com.renverix.commhelper.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.renverix.commhelper.util.CommonUtil;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The older icon loader: a 30-entry LRU cache backed by a soft-reference cache, then the SD card,
 * then the network (saving the picture to the card).
 */
public class ImageLoaderDeprecated {
	static final Map<String, SoftReference<Bitmap>> sSoftBitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
	private static SoftBitmapLruCache sHardBitmapCache;

	private final Context context;
	private LoadTask task;

	public ImageLoaderDeprecated(Context context) {
		this.context = context;
		synchronized (ImageLoaderDeprecated.class) {
			if (sHardBitmapCache == null) {
				sHardBitmapCache = new SoftBitmapLruCache(this);
			}
		}
	}

	private static Bitmap fromCache(String name) {
		// The hard cache is read under its own lock. A soft reference whose bitmap was collected
		// is removed, so the next miss goes straight to loading.
		synchronized (sHardBitmapCache) {
			Bitmap b = sHardBitmapCache.get(name);
			if (b != null) {
				return b;
			}
		}
		SoftReference<Bitmap> ref = sSoftBitmapCache.get(name);
		if (ref != null) {
			Bitmap b = ref.get();
			if (b != null) {
				return b;
			}
			sSoftBitmapCache.remove(name);
		}
		return null;
	}

	public void load(String name, ImageView view, String url) {
		Bitmap cached = fromCache(name);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		task = new LoadTask(view, name, url);
		task.execute();
	}

	public void cancelTask() {
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}

	private final class LoadTask extends AsyncTask<Void, Void, Bitmap> {
		private final ImageView view;
		private final String name;
		private final String url;

		LoadTask(ImageView view, String name, String url) {
			this.view = view;
			this.name = name;
			this.url = url;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			String dir = CommonUtil.getAppPath();
			// With no app path the local read is skipped and getLoadBitmap gets a null dir. A
			// local drawable that is not a BitmapDrawable also falls through to getLoadBitmap.
			if (dir != null) {
				Drawable d = LoadImage.loadImageFromLocal(dir, name);
				if (d instanceof BitmapDrawable) {
					return ((BitmapDrawable) d).getBitmap();
				}
			}
			return LoadImage.getLoadBitmap(dir, name, url, context);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A null result leaves the view unchanged and caches nothing.
			if (bitmap != null) {
				synchronized (sHardBitmapCache) {
					sHardBitmapCache.put(name, bitmap);
				}
				view.setImageBitmap(bitmap);
			}
		}
	}
}
