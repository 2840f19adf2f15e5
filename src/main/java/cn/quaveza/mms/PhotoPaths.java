package cn.quaveza.mms;

import android.content.Context;

import java.io.File;

/**
 * Where MMS pictures are kept: the app's photo folder and named folders below it.
 */
public final class PhotoPaths {
    public static String getPhotoDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "photo").getPath();
    }

    /** The named folder under the photo folder, created if missing, with a trailing separator. */
    public static String getPhotoSubDir(Context context, String name) {
        File dir = new File(getPhotoDir(context), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
