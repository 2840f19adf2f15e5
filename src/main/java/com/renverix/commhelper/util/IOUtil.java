/*
 * Saves a Bitmap as a PNG file in a directory, creating the directory if needed. Also checks
 * whether a file exists and whether external storage is mounted; closeOutStream closes a stream
 * and swallows any close error.
 */
package com.renverix.commhelper.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IOUtil {

	/**
	 * description:保存图片到指定路径
	 * 
	 * @param filePath 保存图片的文件夹路径
	 * @param picName 图片名称
	 * @param bitmap 图片
	 * @return
	 */
	public static boolean savePicInStream2sdCard(String filePath,
			String picName, Bitmap bitmap) {
		// Only empty strings are rejected here. A null path or name fails later inside the try and
		// is caught, so the method still returns false.
		if ("".equals(filePath) || "".equals(picName) || bitmap == null) {
			return false;
		}

		BufferedOutputStream bos = null;

		boolean isSuc = false;
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				file.mkdirs();
			}

			file = new File(file, picName);

			file.createNewFile();
			bos = new BufferedOutputStream(new FileOutputStream(file));
			// save png

			boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
			bos.flush();

			// The result is compress's own return value. PNG is lossless, so the quality argument
			// 100 does not change the output.
			isSuc = compressed;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the file on both success and failure.
			closeOutStream(bos);
		}
		return isSuc;
	}

	/**
	 * 判断指定的图片文件是否存在
	 * 
	 * @param filePath 图片的文件夹名称
	 * @param picName 图片名称
	 */
	public static boolean isExistOfFile(String filePath, String picName) {
		// Names that are blank after trimming, such as "  ", count as missing.
		if (filePath == null || picName == null || "".equals(filePath.trim())
				|| "".equals(picName.trim())) {
			return false;
		}
		File checkFile = new File(filePath, picName);
		return checkFile.exists();
	}

	public static void closeOutStream(OutputStream outputSteam) {
		if (outputSteam != null) {
			try {
				outputSteam.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 检查手机安装的SD卡是否可用
	 */
	public static boolean isSdcard() {
		String status = Environment.getExternalStorageState();
		if (!status.equals(Environment.MEDIA_MOUNTED)) {
			return false;
		}
		return true;
	}
}
