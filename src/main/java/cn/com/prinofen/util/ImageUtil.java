package cn.com.prinofen.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes bitmaps to files; large images are recompressed to JPEG of at most 200 KB. */
public class ImageUtil {
    private static final int MAX_SIZE = 200 * 1024;

    public static boolean writeBitmapToFile(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        FileUtil.createNewFileAndParentDir(file);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean compressImageTo200KB(byte[] bytes, File file) {
        if (bytes == null) {
            return false;
        }
        if (bytes.length <= MAX_SIZE) {
            return FileUtil.writeBytesToFile(file, bytes, false);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_SIZE && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        return FileUtil.writeBytesToFile(file, out.toByteArray(), false);
    }
}
