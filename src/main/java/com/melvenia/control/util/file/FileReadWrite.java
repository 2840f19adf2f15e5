/*
 * Stores and reads back text content in the cache directory given by FileManager.getCachePath().
 * writeFile and readFile build the same path from a name, so content written under a name is found
 * again by reading with that name. writeFile creates the directory when needed and replaces any
 * earlier content. readFile returns the whole file as one string. Failures surface as a
 * ControlException carrying a numeric code set by createException: 14 for writing, 12 for a
 * missing file and 13 for reading.
 */
package com.melvenia.control.util.file;

import com.melvenia.control.exception.ControlException;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.encry.Base64Code;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileReadWrite {
	String TAG = "FileReadWrite";
	/**
	 * Captured once when the object is built, so this instance keeps the path FileManager returned
	 * at that moment.
	 */
	String cachePath = FileManager.getCachePath();

	/**
	 * 把传进来的数据写文件
	 * 
	 * @throws ControlException
	 */
	public void writeFile(String name, StringBuilder content)
			throws ControlException {
		PrintLog.i(TAG, "开始写文件");
		BufferedWriter bw = null;

		try {
			// 先创建文件夹目录
			File f = new File(cachePath);
			if (!f.exists()) {
				// mkdirs also creates missing parent levels. If it fails but the directory exists
				// anyway, writing goes on; otherwise the write fails with error code 14.
				if (!f.mkdirs()) {
					if (!f.isDirectory()) {
						throw createException(14, "创建本地文件异常");
					}

				}
			}

			String sContent = content.toString();

			// The path is plain concatenation, so cachePath must end with a separator for the file
			// to sit inside it. For example, name "cfg" gives cachePath + "." + the result of
			// Base64Code.encodedBase64("cfg") + ".data", a dot-prefixed file.
			String path = cachePath + "." + Base64Code.encodedBase64(name)
					+ ".data";
			File file = new File(path);
			PrintLog.i(TAG, "文件路径:" + path);
			if (!file.exists()) {
				file.createNewFile();
			}
			// 写字符流
			bw = new BufferedWriter(new FileWriter(file));
			bw.write(sContent);
			bw.flush();
			// Closing again in finally has no effect after this close; that block matters only
			// when an earlier step threw.
			bw.close();
			PrintLog.i(TAG, "写文件成功");

		} catch (IOException e) {
			PrintLog.i(TAG, "写文件失败");
			e.printStackTrace();
			// Any IOException, including one from createNewFile, is reported with the write code
			// 14.
			throw createException(14, "创建本地文件异常");
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					throw createException(14,
							"创建本地文件异常");
				}

			}
		}

	}

	/**
	 * 读取缓存文件内容
	 * 
	 * @throws ControlException
	 */
	public String readFile(String name) throws ControlException {
		PrintLog.i(TAG, "开始读文件");
		BufferedReader br = null;
		try {
			StringBuffer sb = new StringBuffer();

			File file = new File(cachePath + "."
					+ Base64Code.encodedBase64(name) + ".data");
			PrintLog.i(TAG, "文件路径:" + file);

			// A missing file is reported before any stream is opened, with code 12.
			if (!file.exists()) {
				throw createException(12,
						"本地文件未找到");
			}

			// 读字符流
			PrintLog.i(TAG, "正在读文件");
			br = new BufferedReader(new InputStreamReader(new FileInputStream(
					file)));
			char[] buf = new char[1024];
			int n;
			// Read raw characters so line terminators are kept exactly as written.
			while ((n = br.read(buf)) != -1) {
				sb.append(buf, 0, n);
			}

			// Logs the entire file content, not just its size.
			PrintLog.i(TAG, sb.toString());
			br.close();
			PrintLog.i(TAG, "读文件成功");
			return sb.toString();

		} catch (FileNotFoundException fe) {
			// Covers a file that exists but cannot be opened, or that vanished after the exists
			// check; it gets the same code 12.
			throw createException(12, "本地文件未找到");
		} catch (IOException e) {
			PrintLog.i(TAG, "IOException");
			throw createException(13, "读取本地文件异常");
		} finally {
			PrintLog.i(TAG, "finally");
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					throw createException(13,
							"读取本地文件异常");

				}

			}
		}

	}

	/**
	 * 生成异常
	 * 
	 * @param code
	 * @param msg
	 * @return
	 */
	private ControlException createException(int code, String msg) {
		// Used by both read and write paths so every failure carries a code alongside its message.
		ControlException exception = new ControlException(msg);
		exception.setErrorCode(code);
		return exception;
	}
}
