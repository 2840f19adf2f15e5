/*
 * Starts DownFileService with the URL and file name placed in the Intent extras "url" and
 * "fileName"; the download itself runs in that service, and startDownload returns without waiting
 * for it.
 */
package com.renverix.commhelper.constant;

import android.content.Context;
import android.content.Intent;

import com.renverix.commhelper.components.DownFileService;

/**
 * 启动下载，实际操作由Service进行
 * 
 * 
 */
public final class DownloadLauncher {

	/**
	 * 开始下载
	 * 
	 * @param context
	 *            上下文
	 * @param url
	 *            下载路径
	 * @param fileName
	 *            保存名称
	 */
	public static void startDownload(Context context, String url,
			String fileName) {
		Intent intent = new Intent(context, DownFileService.class);
		intent.putExtra("url", url);
		intent.putExtra("fileName", fileName);
		context.startService(intent);
	}
}
