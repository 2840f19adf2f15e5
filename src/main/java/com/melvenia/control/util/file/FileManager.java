/*
 * Resolves a fixed set of application folders under the external storage root and offers static
 * helpers for existence checks, moving, deleting, reading and writing text, and storage size
 * queries. At class load the static block calls initPaths, which builds every folder path only
 * when storage is mounted. It then calls createFolders if the app folder is missing. Getters
 * return these cached strings, and getFilePath maps a FOLDER_* tag to one of them and appends a
 * file name. The shared sdcardMounted flag is refreshed by several methods and read by
 * createFolders and the external size queries.
 */
package com.melvenia.control.util.file;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.melvenia.control.util.PrintLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;

/**
 * Simple static class to manage the application and it's files. This class will
 * handle inner and outer storage and will help developers manage their
 * application's files.
 */
@SuppressWarnings("deprecation")
public class FileManager {
	/**
	 * Tag used for the error logged when createFolders hits a SecurityException.
	 */
	public static final String  TAG = "FileManager"; 
	/**
	 * Application folder name.
	 */
	public static String getAPPFolder() {
		// Every derived folder path, and the existence check in the static block, is built from
		// this name under the storage root, so changing it moves them all.
		return "CXDM";
	}

	/**
	 * TAG for the application folder.
	 */
	public static final int FOLDER_APP = 0;

	/**
	 * TAG for content files.
	 */
	public static final int FOLDER_CONTENT = 1;

	/**
	 * TAG for temp files.
	 */
	public static final int FOLDER_TEMP = 2;

	/**
	 * TAG for WallPager files.
	 */
	public static final int FOLDER_WALLPAPER = 3;

	/**
	 * TAG for thumb image files.
	 */
	public static final int FOLDER_THUMB = 4;
	
	/**
	 * Content folder name.
	 */
	public static final String CONTENT_FOLDER_NAME = "Content";

	/**
	 * Temp folder name.
	 */
	public static final String TEMP_FOLDER_NAME = "Temp";

	/**
	 * Thumb folder name.
	 */
	public static final String THUMB_FOLDER_NAME = "Thumb";

	/**
	 * WallPager folder name.
	 */
	public static final String WALLPAPER_FOLDER_NAME = "WallPaper";
	
	/**
	 * IMG Theme fodler
	 */
	public static final String IMG_THEME_NAME = "Img";
	
    /**
     * Setting folder name
     */
    public static final String SETTING_FOLDER_NAME = "Setting";

    /**
     * initPaths appends this name with no trailing separator, so logFullPath is the only derived
     * path that does not end in a separator.
     */
    public static final String LOG_FOLDER_NAME = "Log";
    
    /** 采剪下载文件目录 */
    public static final String VISIT_IMAGE_FLODER = "CaiXiangImage";
    
    /** 图片 */
    public static final String DOWNLOAD_IMAGE_FLODER = "DownloadCaiXiangImage";
    
	/**
	 * 缓存文件
	 */
	public static final String IS_CACHE_NAME = "Cache";

    //音乐文件夹
    public static final String MUSIC_FOLDER = "CXCR";

	/**
	 * Ends with a separator and stays null unless storage was mounted when initPaths ran; the
	 * folder paths below are built the same way and share that rule.
	 */
	private static String appFolderPath = null;

	private static String contentFolderPath = null;

	private static String thumbFolderPath = null;

	private static String wallpaperFolderPath = null;

	private static String tempFolderPath = null;

	private static String tempDesPath = null;
	
	/**
	 * Starts as an empty string rather than null, so getSettingFolderPath returns "" when storage
	 * was not mounted at class load; imgThemePath below behaves the same way.
	 */
	private static String settingFolderPath = "";

	private static String imgThemePath = "";
	
	/** 采剪下载文件目录 */
	public static String visitImage = null;
	
	/** 图片 */
	public static String visitPicture = null;

	/** 缓存数据目录 */
	public static String cacheDataFolderPath = null;

    public static String musicDataFolderPath = null;
    
    /**
     * Computed once in initPaths and returned by getLogFullPath; it has no trailing separator.
     */
    public static String logFullPath = null;

	/**
	 * Refreshed by getSDCardPath, initPaths, renameAppFolder and isSdcardExsit; the external size
	 * methods read whichever value was stored last.
	 */
	private static boolean sdcardMounted = false;
	
	/**
	 * Once set it always ends with a separator, so the concatenations in initPaths need no extra
	 * separator before the folder name.
	 */
	private static String sdcardPath = null;

	/**
	 * Set to true when the app folder already existed at load, or after createFolders finishes
	 * without a SecurityException; no shown code resets it to false.
	 */
	private static boolean sdcardReadWriteReady = false;

	static {
		// initPaths must run first, because isFolderExist builds its path from sdcardPath. Folders
		// are created only when the app folder is absent at class load, and an existing app folder
		// also marks storage as ready.
		initPaths();
		// When storage is unmounted, createFolders returns at once, so sdcardReadWriteReady stays
		// false.
		if (!isFolderExist(getAPPFolder()))
			createFolders();
		else
			sdcardReadWriteReady = true;
	}

	/**
	 * Refreshes sdcardMounted as a side effect. Unlike initPaths it adds no trailing separator,
	 * and it returns a text placeholder when storage is unmounted, so callers should check
	 * isSdcardExsit before using the result as a path.
	 */
	public static String getSDCardPath() {
		sdcardMounted = Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
		if (sdcardMounted) {
			return Environment.getExternalStorageDirectory().getPath();
		} else {
			return "no sdcard!";
		}
	}

	/**
	 * Initiate Directories and prefixes to use when resolving paths to given
	 * [Files]s.
	 */
	private static void initPaths() {
		PrintLog.i("sd", "checkSdcard");
		sdcardMounted = Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
		if (sdcardMounted) {
			sdcardPath = Environment.getExternalStorageDirectory().getPath();
			PrintLog.v("TAG->sdcardPath", sdcardPath);
			// With a root of /sdcard, this gives appFolderPath /sdcard/CXDM/ and contentFolderPath
			// /sdcard/CXDM/Content/.
			if (!sdcardPath.endsWith(File.separator)) {
				sdcardPath += File.separator;
			}
			appFolderPath = sdcardPath + getAPPFolder() + File.separator;

			contentFolderPath = appFolderPath + CONTENT_FOLDER_NAME
					+ File.separator;

			thumbFolderPath = appFolderPath + THUMB_FOLDER_NAME
					+ File.separator;

			wallpaperFolderPath = appFolderPath + WALLPAPER_FOLDER_NAME
					+ File.separator;

			tempFolderPath = appFolderPath + TEMP_FOLDER_NAME + File.separator;

			// 设置
			settingFolderPath = sdcardPath + getAPPFolder() + File.separator
					+ SETTING_FOLDER_NAME + File.separator;

			// 皮肤
			imgThemePath = appFolderPath + IMG_THEME_NAME + File.separator;

			visitImage = sdcardPath + getAPPFolder() + File.separator
					+ VISIT_IMAGE_FLODER + File.separator;

			visitPicture = sdcardPath + getAPPFolder() + File.separator
					+ DOWNLOAD_IMAGE_FLODER + File.separator;

            // 日志
            logFullPath = sdcardPath + getAPPFolder() + File.separator + LOG_FOLDER_NAME ;
            
			cacheDataFolderPath = appFolderPath + IS_CACHE_NAME
					+ File.separator;

            // 音乐
            musicDataFolderPath = sdcardPath + getAPPFolder() + File.separator + MUSIC_FOLDER + File.separator;
		}
	}
	/**
	 * @return 日志文件路径
	 */
    public static String getLogFullPath() {
        return logFullPath;
    }

	/**
	 * check folder exist or not
	 * 
	 * @param folderName
	 */
	private static boolean isFolderExist(String folderName) {
		// Resolves the name relative to sdcardPath and returns true only when the entry exists and
		// is a directory; a plain file with the same name counts as absent.
		boolean isExsit = false;
		File dir = new File(sdcardPath + folderName + File.separator);
		PrintLog.i("sd", "isExsit:" + sdcardPath + folderName + File.separator);
		if (dir.isDirectory() && dir.exists()) {
			PrintLog.i("sd", "isExsit:true");
			isExsit = true;
		} else {
			PrintLog.i("sd", "isExsit:false");
			isExsit = false;
		}
		return isExsit;
	}

	/**
	 * rename app folder
	 * 
	 * @param oldFolderPath
	 * @param newFolderPath
	 */
	public static boolean renameAppFolder(String oldFolderPath,
			String newFolderPath) {

		// Returns false when storage is unmounted, when the old path is not a readable and
		// writable directory, on a SecurityException, or when File.renameTo reports failure.
		sdcardMounted = Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
		PrintLog.i("sd", "renameAppFolder:" + sdcardMounted);
		if (sdcardMounted) {
			try {
				File file = new File(oldFolderPath);
				PrintLog.i("sd", "folder.canWrite():" + file.canWrite());
				if (!file.isDirectory() || !file.exists()) {
					return false;
				}
				if (!file.canRead()) {
					return false;
				}
				if (!file.canWrite()) {
					return false;
				}
				PrintLog.i("sd", "renameAppFolder 160");
				// The cached paths from initPaths are not rebuilt after a rename, so the getters
				// keep returning the old locations.
				return file.renameTo(new File(newFolderPath));
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/**
	 * Create the inner storage and outer storage folders.
	 */
	private static void createFolders() {
		// Equivalent to !sdcardMounted; nothing is created without mounted storage.
		if (!sdcardMounted == true)
			return;
		try {
			File f;

			f = new File(contentFolderPath);
			if (!f.exists())
				f.mkdirs();

			f = new File(thumbFolderPath);
			if (!f.exists())
				f.mkdirs();

			f = new File(wallpaperFolderPath);
			if (!f.exists())
				f.mkdirs();

			f = new File(tempFolderPath);
			// An existing Temp folder has its direct children deleted instead; File.delete leaves
			// non-empty subdirectories in place.
			if (!f.exists()){
				f.mkdirs();
			}else{
				File[] files = f.listFiles();
				for(File file:files)
				{
					file.delete();
				}
			}
			
			f = new File(imgThemePath);
			if (!f.exists())
				f.mkdirs();

			f = new File(visitImage);
			if (!f.exists())
				f.mkdirs();

			f = new File(visitPicture);
			if (!f.exists())
				f.mkdirs();
            
			f = new File(cacheDataFolderPath);
			if (!f.exists())
				f.mkdirs();
                
                f = new File(musicDataFolderPath);
			if (!f.exists())
				f.mkdirs();
			PrintLog.i("FileManager", "File name " + imgThemePath);
			// The mkdirs results are not checked, so this flag means only that no
			// SecurityException was thrown, not that every folder now exists.
			sdcardReadWriteReady = true;
		} catch (SecurityException e) {
			PrintLog.e(TAG, "The SD Card can't be read or write...");
			e.printStackTrace();
			return;
		}
	}

	/**
	 * check if SDCard can use
	 */
	public static boolean isSdcardExsit() {
		// Rechecks the live mount state and stores it, which also affects later calls to the
		// external size methods.
		sdcardMounted = Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
		return sdcardMounted;
	}

	/**
	 * Does not recheck the mount state; it reports the flag set at class load or by createFolders.
	 */
	public static boolean canSdcardReadWrite() {
		return sdcardReadWriteReady;
	}

	/**
	 * Trims to the last '/' inclusive only when that slash comes more than one character after the
	 * first. For "/a/b.txt", first is 0 and last is 2, so the result is "/a/". For "/b.txt" or
	 * "a/b", the test fails and the input comes back unchanged.
	 */
	public static String getFileBasePath(String filePath) {
		String path = filePath;
		int end = path.lastIndexOf('/');
		if (path.indexOf('/') + 1 < end) {
			path = path.substring(0, end + 1);
		}
		return path;
	}

	/**
	 * With no '/', lastIndexOf gives -1 and the whole string is returned. "dir/a.png" gives
	 * "a.png", and a trailing slash gives "".
	 */
	public static String getFileName(String filename) {
		if (filename == null || filename.length() == 0)
			return "";
		return filename.substring(filename.lastIndexOf('/') + 1);
	}

	/**
	 * This and the other folder getters return values fixed at class load; they are null when
	 * storage was unmounted then.
	 */
	public static String getAppFolderPath() {
		return appFolderPath;
	}

	public static String getContentFolderPath() {
		return contentFolderPath;
	}

	public static String getThumbFolderPath() {
		return thumbFolderPath;
	}

	public static String getWallpaperFolderPath() {
		return wallpaperFolderPath;
	}

	public static String getTempFolderPath() {
		return tempFolderPath;
	}

	public static String getTempDesPath() {
		return tempDesPath;
	}

	/**
	 * Returns null for an unknown tag or a missing file, because getFilePath returns null and
	 * TextUtils.isEmpty treats null as empty.
	 */
	public static Drawable getDrawable(String filePath, int holderTag) {
		String realPath = getFilePath(filePath, holderTag);
		if (!TextUtils.isEmpty(realPath)) {
			return Drawable.createFromPath(realPath);
		}
		return null;
	}

	/**
	 * 获取采剪工具下载路径
	 */
	public static String getVisitImagePath() {
		return visitImage;
	}

	/**
	 * 获取图片本地存储路径
	 */
	public static String getDownLoadImagePath() {
		return visitPicture;
	}

	/**
	 * 获取缓存文件目录
	 */
	public static String getCachePath() {
		return cacheDataFolderPath;
	}

    /**
     * 获取音乐目录
     */
    public static String getMusicFolderPath()
    {
        return musicDataFolderPath;
    }

	/**
	 * For example, ("a.jpg", FOLDER_THUMB) gives thumbFolderPath + "a.jpg" if that file exists,
	 * otherwise null. An unknown tag returns null before any lookup.
	 */
	public static String getFilePath(String filename, int holderTag) {
		String path = "";
		switch (holderTag) {
		case FOLDER_APP:
			path = appFolderPath;
			break;

		case FOLDER_CONTENT:
			path = contentFolderPath;
			break;

		case FOLDER_TEMP:
			path = tempFolderPath;
			break;
		case FOLDER_WALLPAPER:
			path = wallpaperFolderPath;
			break;

		case FOLDER_THUMB:
			path = thumbFolderPath;
			break;

		default:
			return null;
		}
		path += filename;
		if (!isFileExist(path))
			path = null;
		return path;
	}

	/**
	 * Any exception, including the NullPointerException that new File throws for a null path, is
	 * printed, and the method returns false.
	 */
	public static boolean isFileExist(String filePath) {
		boolean isExist = false;
		try {
			File f = new File(filePath);
			isExist = f.exists();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isExist;
	}

	/**
	 * getFilePath already returns null for a missing file or unknown tag, and new File(null) then
	 * throws, which the catch turns into false; the result is therefore true only when getFilePath
	 * finds the file.
	 */
	public static boolean isFileExist(String fileName, int holderTag) {
		boolean isExist = false;
		try {
			File f = new File(getFilePath(fileName, holderTag));
			isExist = f.exists();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isExist;
	}

	/**
	 * mkdirs also creates missing parent directories; its boolean result is discarded, so failure
	 * is silent.
	 */
	public static void CreateFolder(String folderPath) {
		try {
			File f = new File(folderPath);
			f.mkdirs();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the parent directories of a file path. A bare name has no parent, so getParentFile
	 * returns null, and the resulting NullPointerException is not caught here.
	 */
	public static void CreateFileFolder(String filePath) {
		try {
			File f = new File(filePath);
			f.getParentFile().mkdirs();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据原始路径(orig)，将文件移动到目标路径(dest)
	 * 
	 * @param orig
	 * @param dest
	 */
	public static boolean moveFile(String orig, String dest) {
		// Returns false without trying when orig does not exist; otherwise the result is whatever
		// File.renameTo reports.
		boolean r = false;
		try {
			File f1 = new File(orig);
			File f2 = new File(dest);
			if (f1.exists()) {
				r = f1.renameTo(f2);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * File.delete returns false for a missing file or a non-empty directory.
	 */
	public static boolean deleteFile(String filePath) {
		boolean r = false;
		try {
			File f = new File(filePath);
			r = f.delete();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * 根据文件名及文件的类型，删除文件
	 * 
	 * @param filename
	 * @param holderTag
	 */
	public static boolean deleteFile(String filename, int holderTag) {
		// getFilePath returns null for a missing file or an unknown tag, and both cases return
		// false.
		try {
			String path = getFilePath(filename, holderTag);
			File f;
			if (path != null) {
				f = new File(path);
				return f.delete();
			}

		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns false when listFiles gives null (the path is missing or not a directory) or on a
	 * SecurityException. It returns true even if some deletes fail, and does not recurse.
	 */
	public static boolean cleanDirectory(String dirPath) {
		try {
			File dir = new File(dirPath);
			File[] files = dir.listFiles();
			if (files == null)
				return false;
			for (File f : files) {
				f.delete();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Sizes the buffer from available() and fills it with one read, then decodes with the platform
	 * default charset. Any failure is rethrown wrapped; if opening failed, tempIs is null and the
	 * close error is swallowed.
	 */
	public static String getRawString(Resources res, int rawId) throws Exception {
		InputStream tempIs = null;
		try {
			tempIs = res.openRawResource(rawId);
			byte[] tempInfo = new byte[tempIs.available()];
			tempIs.read(tempInfo);
			return new String(tempInfo);
		} catch (Exception e) {
			throw new Exception("Problem while trying to read raw", e);
		} finally {
			try {
				tempIs.close();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Returns an open FileInputStream that the caller must close, or null when opening fails.
	 */
	public static InputStream getFile(String filePath) {
		ByteArrayOutputStream bop = new ByteArrayOutputStream();
		InputStream ins = null;
		try {
			ins = new FileInputStream(filePath);
		} catch (SecurityException e) {
			e.printStackTrace();
			ins = null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			ins = null;
		} catch (Exception e) {
			e.printStackTrace();
			ins = null;
		} finally {
			try {
				bop.close();
			} catch (Exception e) {

			}
		}
		return ins;
	}

	/**
	 * Copies the file in 1024-byte chunks and decodes with the platform default charset. It
	 * returns null on any failure; a null stream after a failed open makes close throw, and the
	 * empty catch swallows that.
	 */
	public static String getFileString(String filePath) {
		ByteArrayOutputStream bop = new ByteArrayOutputStream();
		InputStream ins = null;
		String base = null;
		try {
			ins = new FileInputStream(filePath);

			int iLen = -1;
			byte[] buffer = new byte[1024];
			while ((iLen = ins.read(buffer)) != -1) {
				bop.write(buffer, 0, iLen);
			}

			bop.flush();
			base = new String(bop.toByteArray());

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bop.close();
				ins.close();
			} catch (Exception e) {

			}
		}

		return base;
	}

	/**
	 * Creates the file first if it is missing, but not its parent directories; errors from either
	 * step are printed, not returned.
	 */
	public static void setFileString(String filePath, String string) {
		File file = new File(filePath);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			writeByFileWrite(filePath, string);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * FileWriter truncates the file and uses the default charset. Write errors are printed and
	 * swallowed, so only close can throw IOException to the caller.
	 */
	public static void writeByFileWrite(String filePath, String string)
			throws IOException {
		FileWriter writer = null;
		try {
			writer = new FileWriter(filePath);
			writer.write(string);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	/**
	 * Writes the string's bytes in the platform default charset, replacing any previous contents.
	 */
	public static void writeByFileOutputStream(String filePath, String string)
			throws IOException {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePath);
			fos.write(string.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	}

	/**
	 * Encodes as UTF-8 regardless of platform default; closing osw also closes the underlying fos.
	 */
	public static void writeByOutputStreamWrite(String filePath, String string)
			throws IOException {
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		try {
			fos = new FileOutputStream(filePath);
			osw = new OutputStreamWriter(fos, "UTF-8");
			osw.write(string);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (osw != null) {
				osw.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
	}
	
	/**
	 * 内置存储器总容量，单位为byte
	 */
	public static long getTotalInternalMemorySize() {
		// The block size is stored in a long before multiplying, so the product is computed in 64
		// bits. For example, 4096 bytes times 1,000,000 blocks gives 4,096,000,000 bytes, which
		// would overflow an int.
		File path;
		StatFs stat;
		long blockSize;
		long totalBlocks;
		long totalSize;
		path = Environment.getDataDirectory();
		stat = new StatFs(path.getPath());
		blockSize = stat.getBlockSize();
		totalBlocks = stat.getBlockCount();
		totalSize = totalBlocks * blockSize;
		return totalSize;
	}

	/**
	 * 内置存储器还可以使用的容量，单位为byte
	 */
	public static long getAvailableInternalMemorySize() {
		File path;
		StatFs stat;
		long blockSize;
		long availableBlocks;
		long availableSize;
		path = Environment.getDataDirectory();
		stat = new StatFs(path.getPath());
		blockSize = stat.getBlockSize();
		availableBlocks = stat.getAvailableBlocks();
		availableSize = availableBlocks * blockSize;
		return availableSize;
	}

	/**
	 * SD卡中可以使用的容量，单位为byte，无SD卡时为-1
	 */
	public static long getAvailableExternalMemorySize() {
		// Relies on the cached sdcardMounted rather than rechecking, and returns -1 when that flag
		// is false.
		File path;
		StatFs stat;
		long blockSize;
		long availableBlocks;
		long availableSize = -1;
		if (sdcardMounted) {
			path = Environment.getExternalStorageDirectory();
			stat = new StatFs(path.getPath());
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
			availableSize = availableBlocks * blockSize;
		}
		return availableSize;
	}

	/**
	 * SD卡的总容量，单位为byte，无SD卡时为-1
	 */
	public static long getTotalExternalMemorySize() {
		File path;
		StatFs stat;
		long blockSize;
		long totalBlocks;
		long totalSize = -1;
		if (sdcardMounted) {
			path = Environment.getExternalStorageDirectory();
			stat = new StatFs(path.getPath());
			blockSize = stat.getBlockSize();
			totalBlocks = stat.getBlockCount();
			totalSize = totalBlocks * blockSize;
		}
		return totalSize;
	}

	/**
	 * Integer division truncates: 1536 gives "1KB" and 1023 gives "1023" with no unit.
	 * 2,000,000,000 becomes 1953125 and then 1907, shown as "1,907MB" with locale grouping;
	 * negative sizes stay unscaled.
	 */
	public static String fileSize(long size) {
		String units = "";
		if (size >= 1024) {
			units = "KB";
			size = size / 1024;
			if (size >= 1024) {
				units = "MB";
				size = size / 1024;
			}
		}
		DecimalFormat dfs = new DecimalFormat();
		dfs.setGroupingSize(3);
		return dfs.format(size) + units;
	}

	public static String getSettingFolderPath() {
		return settingFolderPath;
	}

	public static String getImgTheme() {
		return imgThemePath;
	}

	/**
	 * Reads the external storage root without checking the mount state. Equality counts as enough:
	 * 10 free blocks of 4096 bytes is 40960 bytes, which allows a 40960-byte download.
	 */
	public static boolean isEnoughForDownload(long downloadSize) {
		boolean isOKForDownload = false;
		StatFs sf = new StatFs(Environment.getExternalStorageDirectory()
				.getAbsolutePath());
		long totalBlocks = sf.getBlockCount();
		long availaBlock = sf.getAvailableBlocks();

		long availableSize = availaBlock * sf.getBlockSize(); // 单位是byte

		if (availableSize >= downloadSize) {
			isOKForDownload = true;
		}
		return isOKForDownload;
	}
	
}
