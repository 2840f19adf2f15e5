/*
 * Static file helpers built on one shared FileReadWrite. saveData and loadData store a value's
 * string form under a name and read it back. loadDefaultFileSize uses loadData to read a stored
 * folder limit, falling back to 50 MiB. The size helpers sum a file or a directory tree.
 * delSortedFiles uses FileManager memory figures, that limit and those sizes to decide whether a
 * download fits. When it does not fit, it deletes files oldest first, in the order listSortedFiles
 * gives through FileWrapper, until enough space is freed.
 */
package com.melvenia.control.util.file;

import com.melvenia.control.exception.ControlException;
import com.melvenia.control.util.PrintLog;

import java.io.File;
import java.util.Arrays;

public class FileUtil {

	/**
	 * Shared by every call, so its cache path is fixed when FileUtil is first loaded.
	 */
	private static FileReadWrite readWriter = new FileReadWrite();
	/**
	 * 50 * 1024 * 1024 = 52,428,800 bytes; the product fits in int before widening.
	 */
	private static long defaultFileSizeBytes = 50 * 1024 * 1024;

	/**
	 * 保存数据到文件：把对象转化为字符串再存储
	 * 
	 * @param name
	 *            文件名，文件保存时为该名字Base64encode后的名字
	 * @param data
	 *            需要保存的内容，类型为java.lang.Object，格式为 data = {"aaa":"128"}
	 * @throws ControlException
	 */
	public static void saveData(String name, Object data)
			throws ControlException {
		StringBuilder jsonData = new StringBuilder();
		// append(Object) writes String.valueOf(data), so a null data is stored as the text "null",
		// which loadData maps back to "".
		jsonData.append(data);
		readWriter.writeFile(name, jsonData);
	}

	/**
	 * 加载数据：返回读取到文件内容的字符串
	 * 
	 * @param name
	 *            文件名，文件保存时为该名字Base64encode后的名字
	 * @return
	 * @throws ControlException
	 */
	public static String loadData(String name) throws ControlException {
		String jsonData = readWriter.readFile(name);
		// Empty content and the literal "null" both come back as "", so callers cannot tell a
		// saved null from an empty value.
		if (jsonData == null || jsonData.equals("") || jsonData.equals("null"))
			return "";
		else
			return jsonData;
	}

	/**
	 * 在sdcard文件夹中 即系统中实现文件更名
	 * 
	 * @param path
	 *            源文件路径
	 * @param newFileName
	 *            新文件名
	 * @return
	 */
	public static boolean renameFile(String path, String newFileName) {
		// File oFile 是源文件
		// File nFile 是新文件
		// oFile.getParent() 是要重取名文件所在目录 ,例d:/test/
		// File.separator 是文件分割符 例:\

		boolean result = false;
		try {
			File oFile = new File(path);
			// The new file stays in the source's directory. A path with no parent makes
			// getParent() return null, and the resulting NullPointerException is caught below,
			// giving false.
			File nFile = new File(oFile.getParent()
					.concat(File.separator).concat(newFileName));

			if (oFile.exists() && oFile.isFile()) {
				// Only existing regular files are renamed; renameTo reports failure by returning
				// false rather than throwing.
				result = oFile.renameTo(nFile);
			}
		} catch (Exception e) {
			result = false;
		}

		return result;

	}

	/**
	 * 读取默认文件大小
	 * 
	 * @return
	 */
	public static long loadDefaultFileSize() {
		try {
			String fileSize = loadData("DefaultFileSize");
			if (fileSize != null && !fileSize.equals("")) {
				// Only ControlException is caught, so a stored value that is not a decimal long
				// propagates NumberFormatException.
				return Long.valueOf(fileSize);
			}
		} catch (ControlException e) {
			// A missing limit file (code 12) or a read error falls back to the built-in default.
			return defaultFileSizeBytes;
		}
		return defaultFileSizeBytes;

	}

	/**
	 * 获取文件或文件夹大小
	 * 
	 * @param filePath
	 * @return
	 */
	public static long getAutoFileOrFilesSize(String filePath) {
		File file = new File(filePath);
		// If the size call throws, blockSize is never assigned, so the result is 0 rather than a
		// partial sum.
		long blockSize = 0;
		try {
			if (file.isDirectory()) {
				blockSize = getDirectorySize(file);
			} else {
				blockSize = getFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return blockSize;
	}

	/**
	 * 递归获取文件大小：文件或文件夹
	 * 
	 * @param f
	 * @return
	 * @throws Exception
	 */
	private static long getDirectorySize(File f) throws Exception {
		long size = 0;
		// listFiles returns null for an unreadable directory; the loop then throws, and
		// getAutoFileOrFilesSize turns that into 0.
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirectorySize(flist[i]);
			} else {
				size = size + getFileLength(flist[i]);
			}
		}
		return size;
	}

	/**
	 * 获取文件大小，文件不存在时创建该文件
	 * 
	 * @param file
	 * @return
	 * @throws Exception
	 */
	private static long getFileLength(File file) throws Exception {
		long size = 0;
		if (file.exists()) {
			size = file.length();
		} else {
			// As a side effect, a missing file is created empty, and its size counts as 0.
			file.createNewFile();
		}
		return size;
	}

	/**
	 * 根据修改时间 排序文件
	 * 
	 * @param dir
	 * @return
	 */
	public static File[] listSortedFiles(File dir) {
		// The assert runs only with assertions enabled; a non-directory otherwise makes listFiles
		// return null, and dirs.length throws.
		assert (dir.isDirectory());
		File[] dirs = dir.listFiles();

		FileWrapper[] fts = new FileWrapper[dirs.length];
		for (int i = 0; i < dirs.length; i++) {
			fts[i] = new FileWrapper(dirs[i]);
		}
		// Sorts ascending by last-modified time, so index 0 is the oldest file.
		Arrays.sort(fts);
		File[] st = new File[dirs.length];
		for (int i = 0; i < dirs.length; i++) {
			st[i] = fts[i].getFile();
		}
		return st;
	}

	/**
	 * 
	 * 维护指定文件夹：按修改时间从旧到新删除文件，为下载腾出空间
	 * 
	 * @param size
	 *            需要下载的大小
	 * @param filePath
	 *            文件夹路径
	 * @return 返回true 表示可以下载
	 */
	public static Boolean delSortedFiles(Long size, String filePath) {
		PrintLog.i("维护指定文件夹" + filePath, "需要下载指定文件等于：" + size);
		// The download must be smaller than the total external memory size, not just the free
		// space.
		long kongYuSize = FileManager.getTotalExternalMemorySize();
		if (kongYuSize > size) {
			Boolean flag = FileManager.isEnoughForDownload(size);
			long defaultSize = loadDefaultFileSize();
			long fileSize = 0;
			PrintLog.i("可用指定文件夹" + filePath, "默认文件大" + "小等于："
					+ defaultSize + "可用控件：" + kongYuSize);
			if (!flag) {// 空余空间不够下载
				fileSize = getAutoFileOrFilesSize(filePath);
				long remain = defaultSize - fileSize;// 剩余的用户空间
				long ketongKongjian = FileManager.getAvailableExternalMemorySize();// 当前sdcard可用空间
				Long keshifangkongjian;// 需释放空间
				// The amount to free is size minus the smaller of the folder's headroom and the
				// card's free space. For example, a size of 30 MB, a remain of 20 and an available
				// of 10 give 20 MB to free.
				if (remain > ketongKongjian) {
					keshifangkongjian = size - ketongKongjian;
				} else {
					keshifangkongjian = size - remain;
				}

				// Deletion is attempted only when the folder holds more than must be freed;
				// otherwise the method returns false at once.
				if (keshifangkongjian < fileSize) {
					File[] st = listSortedFiles(new File(filePath));
					for (int i = 0; i < st.length; i++) {
						File file = st[i];
						long fileLength = file.length();
						// The path is filePath + name, so filePath must end with a separator.
						Boolean flaging = FileManager.deleteFile(filePath
								+ file.getName());
						PrintLog.i("维护指定文件夹" + filePath, "删除了指定文件："
								+ file.getName() + "--维护状态：" + flaging);
						if (flaging) {
							keshifangkongjian -= fileLength;
							// The method succeeds only once strictly more than needed has been
							// freed; failed deletions don't count.
							if (keshifangkongjian < 0) {
								PrintLog.i("维护指定文件夹" + filePath, "维护之后空余空间"
										+ "大小：");
								return true;
							} else {
								continue;
							}
						}
					}
					return false;
				} else {
					return false;
				}
			} else {// 空余空间能下载得起
				fileSize = getAutoFileOrFilesSize(filePath);
				long usefile = defaultSize - fileSize;// 剩余的用户空间

				// The folder's headroom under the limit covers the download, so nothing is
				// deleted.
				if (usefile > size) {// 默认文件夹还有空余空间能下载得起
					return true;
				} else {// 默认文件夹不够下载
					// For example, a limit of 50 MB, a folder of 45 MB and a size of 10 MB give 5
					// MB to free.
					long keshifangkongjian = fileSize + size - defaultSize;
					File[] st = listSortedFiles(new File(filePath));
					for (int i = 0; i < st.length; i++) {
						File file = st[i];
						long fileLength = file.length();
						Boolean flaging = FileManager.deleteFile(filePath
								+ file.getName());
						PrintLog.i("维护指定文件夹" + filePath, "删除了指定文件："
								+ file.getName() + "--维护状态：" + flaging);
						if (flaging) {
							keshifangkongjian -= fileLength;
							if (keshifangkongjian < 0) {
								PrintLog.i("维护指定文件夹" + filePath, "维护之后空余空间"
										+ "大小：");
								return true;
							} else {
								continue;
							}
						}
					}
					// Reached after every file was tried; this branch returns true however much
					// was freed.
					return true;
				}
			}
		} else {// 空余空间不够了 返回false
			// The requested size is at least the total external memory size.
			return false;
		}
	}

}
