/*
 * Started by updateOrDownloadRegion, this job downloads the file at the given URL through
 * AsyncLoadImageTask. It then replaces tel.bin in the download image directory by deleting the old
 * file and renaming the new download. Each outcome is only logged, and nothing is reported back to
 * the caller.
 */
package com.melvenia.control.logic;

import com.melvenia.control.download.AsyncLoadImageTask;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.file.FileManager;
import com.melvenia.control.util.file.FileUtil;

import java.io.File;

/**
 * 更新归属地文件
 *
 */
 class RegionUpdateRunnable implements Runnable{
	private final String url;
	
	RegionUpdateRunnable(String url){
		this.url=url;
	}
	@Override
	public void run() {
		AsyncLoadImageTask task = new AsyncLoadImageTask(); // 异步下载
		Boolean urlD = false;
		try {
			urlD = task.downloadIMGFinish(url);
			if (urlD) {
				PrintLog.i(CaiYinManager.TAG, "下载更新归属地数据成功");
				String path = FileManager.getDownLoadImagePath();
				// Setting.getDownloadPath works out where the download was saved from the
				// directory and the URL.
				String resoucePath = Setting.getDownloadPath(path, url); // 得到下载路径
				String FILE_NAME_TEL = "tel.bin"; // 归属地数据文件名
				File file2 = new File(FileManager.getDownLoadImagePath() // 删除旧的，重命名新的
						+ FILE_NAME_TEL);
				// The old file is removed before the rename, so between these two steps no tel.bin
				// exists.
				if (file2.exists()) {
					Boolean file2Delete = file2.delete();
					PrintLog.i(CaiYinManager.TAG, "删除旧的归属地数据状态:"
							+ file2Delete);
				} else {
					PrintLog.i(CaiYinManager.TAG, "旧的归属地数据不存在");
				}
				Boolean renameFile = FileUtil.renameFile(resoucePath,
						FILE_NAME_TEL);
				PrintLog.i(CaiYinManager.TAG, "重命名新的归属地数据状态:"
						+ renameFile);
			} else {
				PrintLog.i(CaiYinManager.TAG, "下载更新归属地数据失败");
			}
		} catch (Exception e) {
			PrintLog.i(CaiYinManager.TAG, "下载更新归属地数据异常失败");
		}
	}

}
