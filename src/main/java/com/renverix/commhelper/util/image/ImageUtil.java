/*
 * Static image helpers that take the last path segment of a name, or copy a bitmap with one
 * uniform alpha.
 */
package com.renverix.commhelper.util.image;

import android.graphics.Bitmap;
import android.text.TextUtils;

public class ImageUtil {
    /**
     * 根据fullName获取图片名称
     */
    public static String getImgName(String fullName) {
        if (TextUtils.isEmpty(fullName)) {
            return null;
        }
        // With no slash, lastIndexOf gives -1, so the whole string is returned; "a/b/c.png" yields
        // "c.png".
        return fullName.substring(fullName.lastIndexOf("/") + 1, fullName.length());
    }


    /*
     * 设置透明度, 0<= alpha <= 100
     */
    public static Bitmap setAlpha(Bitmap bitmap, int alpha) {
        int[] colors = null;
        colors = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(colors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Converts the percent to 0-255 with integer division, so 50 gives 127.
        alpha = alpha * 255 / 100;
        for (int i = 0; i < colors.length; i++) {
            // Replaces each pixel's alpha rather than scaling it, and keeps the RGB bits.
            colors[i] = alpha << 24 | (colors[i] & 0x00FFFFFF);
        }

        return Bitmap.createBitmap(colors, bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
    }
}
