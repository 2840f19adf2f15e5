/*
 * Wraps a File so that Arrays.sort orders files by last-modified time, oldest first.
 */
package com.melvenia.control.util.file;

import java.io.File;

public class FileWrapper implements Comparable<Object> {
	private File file;

	public FileWrapper(File file) {
		this.file = file;
	}

	//根据文件修改时间，对文件进行排序
	@Override
	public int compareTo(Object obj) {
		assert (obj instanceof FileWrapper);
		FileWrapper ft = (FileWrapper) obj;
		long f1 = file.lastModified();
		long f2 = file.lastModified();
		// Returns 1, -1 or 0; equal times tie.
		return (f1 > ft.getFile().lastModified()) ? 1 : ((f1 < ft.getFile()
				.lastModified()) ? -1 : 0);
	}

	public File getFile() {
		return file;
	}

}
