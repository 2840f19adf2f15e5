package com.renverix.commhelper.util;

import android.graphics.Bitmap;

/** Round avatars. */
public final class ImageUtils {
	private ImageUtils() {
	}

	/** A round copy: corner radius half the shorter side. */
	public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		return CommonUtil.toRoundCorner(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2);
	}
}
