/*
 * Static helpers for the app's file work: checking external storage state and free space, finding
 * cache directories, creating, copying, deleting and locating files, reading a stream into text,
 * and launching the package installer. Cache lookup and creation both go through
 * getInternalCacheDir, which creates a subdirectory named cache under the context's cache
 * directory on first use. Before copyFile writes a new target, it calls createDirsAndFile to build
 * any missing parent directories. Version checks use platform methods on newer releases and build
 * paths or compute sizes by hand on older ones. All members are static, and the private
 * constructor stops the class from being instantiated.
 */
package com.renverix.commhelper.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Description:文件、目录管理类。
 */
@SuppressLint("NewApi")
public class FileUtils {

    public static boolean isExernalStorageUseable() {
        // MEDIA_MOUNTED is the state for storage mounted with read and write access, so read-only
        // or absent storage returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 读取文本文件中的内容
     * 
     * @param in 输入流，读取后关闭
     * @return
     */
    public static String readTxtFile(InputStream in) throws Exception {
        String content = "";
        // The buffer is sized by available() and filled by one read call. The stream is then
        // closed here, so the caller must not reuse it; an empty stream gives an empty string.
        int length = in.available();
        byte[] buffer = new byte[length];
        in.read(buffer);
        in.close();
        content = new String(buffer,"UTF-8");
        return content;
    }

    /**
     * Check if external storage is built-in or removable.
     * 
     * @return True if external storage is removable (like an SD card), false
     *         otherwise.
     */
    public static boolean isExternalStorageRemovable() {
        // Below Gingerbread the platform call does not exist, so the storage is treated as
        // removable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    /**
     * Get the external app cache directory.
     * 
     * @param context The context to use
     * @return The external cache dir
     */
    public static File getExternalCacheDir(Context context) {
        if (hasExternalCacheDir()) {
            return context.getExternalCacheDir();
        }

        // Before Froyo we need to construct the external cache dir ourselves
        final String cacheDir = "/Android/data/" + context.getPackageName()
                + "/cache/";
        // Builds the path as the external storage root followed by /Android/data/<package
        // name>/cache/. The directory is not created here.
        return new File(Environment.getExternalStorageDirectory().getPath()
                + cacheDir);
    }

    /**
     * Check how much usable space is available at a given path.
     * 
     * @param path The path to check
     * @return The space available in bytes
     */
    public static long getUsableSpace(File path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return path.getUsableSpace();
        }
        // Both factors are cast to long before multiplying so large volumes do not overflow int:
        // 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000, above the int maximum of
        // 2,147,483,647.
        final StatFs stats = new StatFs(path.getPath());
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

    public static boolean hasExternalCacheDir() {
        // Froyo is the first release with Context.getExternalCacheDir, which getExternalCacheDir
        // calls only when this returns true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * 删除文件
     * 
     * @param filePath 文件路径
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        // A missing file is ignored, and the result of delete is discarded, so a failed delete is
        // silent.
        if (file.exists()) {
            file.delete();
        }
    }

    public static boolean checkFileExist(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * 判断文件路径是否存在，如果不存在则创建。
     * 
     * @return
     */
    public static boolean createDirsAndFile(File f) {
        // Returns true when f already exists, otherwise the result of createNewFile. Any
        // exception, such as a path whose getParentFile is null, gives false.
        boolean suc = true;
        try {
            if (!f.exists()) {
                if (f.isDirectory()) {
                    f.mkdirs();
                } else {
                    // Parent directories are created before the file because createNewFile does
                    // not create them.
                    File pf = f.getParentFile();
                    if (!pf.exists())
                        pf.mkdirs();
                    if (!f.exists())
                        suc = f.createNewFile();
                }
            }
        } catch (Exception e) {
            suc = false;
        }
        return suc;
    }

    public static boolean copyFile(InputStream in, File f, boolean overwrite) {
        BufferedOutputStream os = null;
        try {
            // A directory target is refused. An existing file is deleted first when overwrite is
            // set; otherwise it is left alone and false is returned.
            if (f.isDirectory()) {
                return false;
            } else {
                if (f.exists()) {
                    if (overwrite)
                        f.delete();
                    else
                        return false;
                } else {
                    // Builds missing parent directories and an empty file. Its return value is not
                    // checked, so a failure shows up when the FileOutputStream is opened.
                    createDirsAndFile(f);
                }
            }
            os = new BufferedOutputStream(new FileOutputStream(f));
            // Copies in 1 KB chunks until read returns -1. The input stream is never closed here,
            // so the caller keeps ownership of it.
            byte buf[] = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
            os.close();
            // Setting os to null after the explicit close keeps the finally block from closing it
            // again, so the finally close runs only on the exception path.
            os = null;

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 检查指定目录是否有指定文件
     * 
     * @param context
     * @param fileName 文件名
     * @return 获得文件的绝对路径对象，没有得到则返回Null
     */
    public static File getFileFromCache(Context context, String fileName) {
        if (context != null) {
            return getFileFromCache(context, fileName,
                    getInternalCacheDir(context));
        }
        return null;
    }

    /**
     * 检查指定目录是否有指定文件
     * 
     * @param context
     * @param fileName 文件名
     * @param cacheDir 指定目录
     * @return 获得文件的绝对路径对象，没有得到则返回Null
     */
    public static File getFileFromCache(Context context, String fileName,
            File cacheDir) {
        // Returns a File only when it exists in cacheDir, and null otherwise, including when the
        // context or directory is null.
        if (context == null || cacheDir == null)
            return null;

        File cacheFile = new File(cacheDir, fileName);
        if (cacheFile.exists()) {
            return cacheFile;
        }
        return null;
    }

    /**
     * 获取存放在手机内存应用缓存目录下的cache目录
     * @param context
     * @return
     */
    public static File getInternalCacheDir(Context context) {
        File cacheDir = null;
        if (context != null) {
            // The result is a subdirectory named cache inside the context's cache directory. It is
            // created on demand so later file creation in it can succeed.
            cacheDir = new File(context.getCacheDir(), "cache");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
        return cacheDir;
    }
    
    public static File addFileToCache(Context context, String fileName) {
        if (context != null) {
            return addFileToCache(context, fileName, getInternalCacheDir(context));
        }
        return null;
    }

    /**
     * 创建文件，并存放在指定目录下面
     * 
     * @param context
     * @param fileName 文件名
     * @param cacheDir 指定目录
     * @return 返回文件的绝对路径
     */
    public static File addFileToCache(Context context, String fileName, File cacheDir) {
        File cacheFile = null;
        if (context == null || cacheDir == null)
            return cacheFile;

        cacheFile = new File(cacheDir, fileName);
        if (!cacheFile.exists()) {
            try {
                // A failed createNewFile is only logged and the File is still returned, so callers
                // cannot tell from the result whether it exists.
                cacheFile.createNewFile();
            } catch (IOException e) {
                LogUtils.e("", "unable to create file in " + cacheFile.getPath() + e);
            }
        }
        return cacheFile;
    }

    /**
     * 安装程序
     * 
     * @param context
     * @param filePath
     */
    public static void installApk(Context context, String filePath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the install screen start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = "application/vnd.android.package-archive";
        Uri uri = Uri.parse("file://" + filePath);
        intent.setDataAndType(uri, type);
        context.startActivity(intent);
    }

    /**
     * 列出指定路径下的文件夹下的文件
     * 
     * @param path 文件夹
     * @param suffix 文件后缀
     * @return 文件数组
     */
    public static File[] listFilesBySuffix(final File path, final String suffix) {
        return path.listFiles(new FileFilter() {

            @Override
            public boolean accept(File file) {
                // Matching is a case-sensitive suffix test on the name, so ".APK" does not match
                // ".apk". listFiles returns null when path is not a readable directory.
                return file.getName().endsWith(suffix);
            }
        });
    }

    private FileUtils() {
    }
}
