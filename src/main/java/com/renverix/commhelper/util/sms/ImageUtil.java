package com.renverix.commhelper.util.sms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/** Thumbnails of MMS picture parts. */
public final class ImageUtil {
	private static final int THUMBNAIL_SIZE = 160;

	private ImageUtil() {
	}

	/** The picture file at path, as createThumbnailBitmap(Context, Uri) does. */
	public static Bitmap createThumbnailBitmap(Context context, String path) {
		return createThumbnailBitmap(context, Uri.fromFile(new java.io.File(path)));
	}

	/** The picture at uri scaled down by powers of two to about 160 px, or null if unreadable. */
	public static Bitmap createThumbnailBitmap(Context context, Uri uri) {
		InputStream in = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, opts);
			in.close();
			int sample = 1;
			while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= THUMBNAIL_SIZE) {
				sample *= 2;
			}
			opts = new BitmapFactory.Options();
			opts.inSampleSize = sample;
			in = context.getContentResolver().openInputStream(uri);
			Bitmap b = BitmapFactory.decodeStream(in, null, opts);
			in.close();
			return b;
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (java.io.IOException ignored) {
				}
			}
		}
	}
}
