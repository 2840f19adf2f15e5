/*
 * Runs an APK self-update. startDownload shows the progress dialog and starts ApkDownloadThread,
 * which calls downloadApk and then hideProgress. All UI goes through postProgress, which sends
 * numbered messages to handler, so handler and updateInfo must be set before startDownload. The
 * downloading flag is shared with that thread: downloadApk sets it, clearing it from outside stops
 * the copy, and the thread resets it at the end.
 */
package com.renverix.commhelper.components;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UpdateInfo;
import com.renverix.commhelper.util.CommonUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkUpdater {

	public UpdateInfo updateInfo;
	public boolean downloading;
	public Handler handler;

	/*
	 * 开始下载&更新
	 */
	public final void startDownload(Context context) throws Exception {
		postProgress(100, 0);
		ApkDownloadThread downloadThread = new ApkDownloadThread(this,context);
		downloadThread.start();
	}

	/*
	 * 下载apk，失败或停止下载时返回null
	 */
	File downloadApk(Context context, String downloadUrl) throws Exception {
		this.downloading = true;
		String path = CommonUtil.getAppPath();
		File apkfile;
		// 没有SD卡
		if (path == null) {
			CommonUtil.showToastInfo(R.string.error_no_SD, context);
			apkfile = null;
		} else {
			URL url = new URL(downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 超时5秒
			conn.setConnectTimeout(5 * 1000);
			if (conn.getResponseCode() == 200) {
				// Type 300 carries the total size; getContentLength gives -1 when the server sends
				// no length.
				postProgress(300, conn.getContentLength());
				InputStream is = conn.getInputStream();
				File file = new File(path);
				if (!file.exists()) {
					// mkdir creates only the last directory, so the path's parent must already
					// exist.
					file.mkdir();
				}
				apkfile = new File(path,
						"commhelper_update.apk");

				FileOutputStream fos = new FileOutputStream(apkfile);
				BufferedInputStream bis = new BufferedInputStream(is);
				try {
					// When every read fills the buffer, a 2500-byte file posts 400 with 1024, then
					// 2048, then 2500.
					byte[] buffer = new byte[1024];
					// 当前进度
					int total = 0;
					while (true) {
						int len = bis.read(buffer);
						if (len == -1) {
							fos.close();
							bis.close();
							is.close();
							return apkfile;
						}
						// 停止下载
						if (!this.downloading) {
							// A stop returns null and leaves the partial file on disk; the finally
							// block still closes everything.
							return null;
						}
						fos.write(buffer, 0, len);
						total += len;
						// 更新进度
						postProgress(400, total);
						// 放慢下载速度
						Thread.sleep(10);
					}
				} finally {
					try {
						fos.close();
					} finally {
						try {
							bis.close();
						} finally {
							conn.disconnect();
						}
					}
				}
			}
			// Any non-200 reply falls through to here and shows the timeout message.
			CommonUtil.showToastInfo(
					R.string.error_downLoad_timeout,
					context);
			apkfile = null;
		}
		return apkfile;
	}

	/*
	 * 关掉下载框
	 */
	void hideProgress() {
		postProgress(200, 0);
	}

	/*
	 * 更新进度条
	 */
	final void postProgress(int progressType, int progress) {
		Message message = new Message();
		message.what = progressType;
		Bundle data = new Bundle();
		data.putString("pd", String.valueOf(progress));
		message.setData(data);
		handler.sendMessage(message);
	}

}
