/*
 * All instances share one bitmap cache, one worker pool and one main-thread handler, while each
 * instance keeps its own callbacks, lock flag and parked tasks. execute fills the view from the
 * cache or else queues a task. That task may be parked by deferred; otherwise load fetches the
 * bitmap, and the result is posted back on the main thread. unlock and addLockImage hand parked
 * tasks back to the pool.
 */
package com.melvenia.control.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.melvenia.control.download.Interface.IGetImage;
import com.melvenia.control.download.Interface.IGetImageComplete;
import com.melvenia.control.download.Interface.IOnGetImageSuccess;
import com.melvenia.control.threadfactory.ThreadPools;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Loads images in the background: from the memory cache, else from the file the owner saved, else
 * from the network. A loaded bitmap is cached, handed to the owner to save and delivered on the
 * main thread. While locked (a list is scrolling) only images added with addLockImage load.
 */
public class AsyncImageLoadPool {
	/**
	 * The map is in access order, so iteration starts at the least recently read entry, and put
	 * evicts that one first. Because get reorders entries, reads also hold the cache lock.
	 */
	private static final Map<String, Bitmap> cache = new LinkedHashMap<String, Bitmap>(32, 0.75f, true);
	private static int limitCount = 40;
	/**
	 * 8 * 1024 * 1024 is 8,388,608 bytes. Both limits are static, so setLoadLimit on any instance
	 * changes them for every instance.
	 */
	private static long limitSize = 8 * 1024 * 1024;
	private static final ExecutorService executor = ThreadPools.newDisplayFixedPool(3);
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private final int position;
	private final IGetImageComplete complete;
	private final IOnGetImageSuccess success;
	private final Object lock = new Object();
	private final Set<String> lockImages = new HashSet<String>();
	/**
	 * Maps each parked task to its url, in the order the tasks were parked, so they are
	 * resubmitted in that order.
	 */
	private final Map<Runnable, String> pending = new LinkedHashMap<Runnable, String>();
	private boolean locked;

	public AsyncImageLoadPool(IGetImage getImage, IOnGetImageSuccess success) {
		this(-1, null, success);
	}

	public AsyncImageLoadPool(int position, IGetImageComplete complete, IOnGetImageSuccess success) {
		this.position = position;
		this.complete = complete;
		this.success = success;
	}

	public AsyncImageLoadPool(IOnGetImageSuccess success) {
		this(-1, null, success);
	}

	/**
	 * containsKey does not count as an access, so it leaves the eviction order unchanged.
	 */
	public static boolean isDrawableInCache(String url) {
		synchronized (cache) {
			return cache.containsKey(url);
		}
	}

	public static Bitmap getDrawableFromCache(String url) {
		synchronized (cache) {
			return cache.get(url);
		}
	}

	public void execute(String url) {
		execute(url, null, null, -1, -1);
	}

	public void execute(final String url, final ImageView imageView, Drawable defaultDrawable,
			final int width, final int height) {
		if (url == null || url.length() == 0) {
			return;
		}
		if (imageView != null) {
			// The view is tagged first so that the posted result can be dropped if the view has
			// since been given another url.
			imageView.setTag(url);
			Bitmap cached = getDrawableFromCache(url);
			if (cached != null) {
				imageView.setImageBitmap(cached);
				return;
			}
			if (defaultDrawable != null) {
				imageView.setImageDrawable(defaultDrawable);
			}
		}
		executor.execute(new Runnable() {
			public void run() {
				// this is the outer task itself, so a parked task is the same object that is later
				// resubmitted.
				if (deferred(url, this)) {
					return;
				}
				final Bitmap bitmap = load(url, width, height);
				handler.post(new Runnable() {
					public void run() {
						if (imageView != null && bitmap != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
						if (complete != null) {
							// The listener is called on failure too, with a null bitmap.
							complete.onGetImageComplete(position, bitmap);
						}
					}
				});
			}
		});
	}

	/**
	 * Checks the cache again because another task may have loaded this url in the meantime, then
	 * tries the saved file, then the network; any exception gives null.
	 */
	private Bitmap load(String url, int width, int height) {
		Bitmap bitmap = getDrawableFromCache(url);
		if (bitmap != null) {
			return bitmap;
		}
		String local = success == null ? null : success.getLocalSavePath(url);
		boolean fromNet = false;
		try {
			if (local != null && new File(local).exists()) {
				bitmap = BitmapFactory.decodeFile(local);
			} else {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(30000);
				InputStream in = conn.getInputStream();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
					conn.disconnect();
				}
				fromNet = true;
			}
		} catch (Exception e) {
			return null;
		}
		if (bitmap == null) {
			return null;
		}
		// Scaling needs both sizes to be positive. execute(url) passes -1 and -1, so the bitmap
		// keeps its size; otherwise the scaled copy is what gets cached.
		if (width > 0 && height > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		put(url, bitmap);
		// Only network loads go to success, so a bitmap read from the saved file is not saved
		// again.
		if (fromNet && success != null) {
			success.onGetImageSuccess(url, bitmap);
		}
		return bitmap;
	}

	/**
	 * Adds up getByteCount over all entries, then removes entries from the oldest end while either
	 * limit is exceeded. It keeps at least one entry, so a single bitmap larger than limitSize
	 * stays. For example, with limitCount 40 the 41st put removes the least recently used entry.
	 */
	private static void put(String url, Bitmap bitmap) {
		synchronized (cache) {
			cache.put(url, bitmap);
			long size = 0;
			for (Bitmap b : cache.values()) {
				size += b.getByteCount();
			}
			Iterator<Map.Entry<String, Bitmap>> it = cache.entrySet().iterator();
			while (it.hasNext() && cache.size() > 1 && (cache.size() > limitCount || size > limitSize)) {
				size -= it.next().getValue().getByteCount();
				it.remove();
			}
		}
	}

	/**
	 * Parks the task only while the pool is locked and the url was not added through addLockImage.
	 */
	private boolean deferred(String url, Runnable task) {
		synchronized (lock) {
			if (locked && !lockImages.contains(url)) {
				pending.put(task, url);
				return true;
			}
			return false;
		}
	}

	/**
	 * Affects only tasks that reach deferred after this call; tasks already loading carry on.
	 */
	public void lock() {
		synchronized (lock) {
			locked = true;
		}
	}

	public void unlock() {
		synchronized (lock) {
			locked = false;
			lockImages.clear();
			lock.notifyAll();
			for (Runnable task : pending.keySet()) {
				executor.execute(task);
			}
			pending.clear();
		}
	}

	/** Cache limits: at most limitCount bitmaps and limitSize bytes. */
	public void setLoadLimit(int count, int size) {
		limitCount = count;
		limitSize = size;
	}

	/**
	 * Exempts url until unlock and resubmits every task already parked for that url.
	 */
	public void addLockImage(String url) {
		synchronized (lock) {
			lockImages.add(url);
			lock.notifyAll();
			Iterator<Map.Entry<Runnable, String>> it = pending.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Runnable, String> e = it.next();
				if (e.getValue().equals(url)) {
					it.remove();
					executor.execute(e.getKey());
				}
			}
		}
	}
}
