package cn.quaveza.mms;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file: PNG for a .png path, JPEG otherwise; false if it could not.
 */
public final class BitmapFileSaver {
    public static boolean save(Bitmap bitmap, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                return bitmap.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                        : Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e("BitmapFileSaver", "save " + path, e);
            return false;
        }
    }
}
