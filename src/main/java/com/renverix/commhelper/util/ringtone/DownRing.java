/*
 * Downloads an update package over HTTP into the app directory, reports progress through a
 * caller-supplied Handler, and installs the package only when its package name and signatures
 * match the running app. downLoadAndInstallNewApp posts message 100 and starts
 * DownloadInstallThread, which reads updateInfo, so updateInfo must be set first. Progress arrives
 * as message 300 carrying the content length and message 400 carrying the byte count so far, both
 * as strings under the bundle key "pd". Clearing bDown from another thread stops the copy loop.
 * When isAuto is true, download failures produce no toast or message.
 */
package com.renverix.commhelper.util.ringtone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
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
import java.util.Arrays;

/**
 * 下载铃声
 * 
 */
public class DownRing {

	/**
	 * When true, a failed download is silent; when false, the user sees a toast and the handler
	 * gets message 100 again.
	 */
	private boolean isAuto;

	private Context mContext;
	private Resources mResources;
	/**
	 * Set true when each download starts; setting it false from another thread makes the copy loop
	 * return null before writing the next chunk, and the partly written file stays on disk.
	 */
	public boolean bDown = false;
	/**
	 * Read by the download thread with no null check, so it must be assigned before
	 * downLoadAndInstallNewApp is called.
	 */
	public UpdateInfo updateInfo = null;
	private final int MSG_NOT_UPGRADE = 0;
	private final int MSG_NEED_UPGRADE = 1;
	private final int MSG_UPDATA_ERROR = 2;
	private final int MSG_UPDATA_TIMEOUT = 3;
	public Handler handler;

	public DownRing(Context context, boolean isAuto, Handler handler) {
		this.isAuto = isAuto;
		this.mContext = context;
		this.handler = handler;
		mResources = mContext.getResources();
	}

	// 下载apk，安装
	public void downLoadAndInstallNewApp(Context context) throws Exception {
		// Message 100 with value 0 goes out before the thread starts, and again on non-auto
		// failures.
		sendMessage(100, 0);
		new DownloadInstallThread(context).start();
	}

	class DownloadInstallThread extends Thread {
		Context context;

		public DownloadInstallThread(Context context) {
			super();
			this.context = context;
		}

		@Override
		public void run() {
			File apkfile = null;
			try {
				// Any exception from URL parsing, connecting or streaming ends the thread here,
				// before the signature check.
				apkfile = downloadFileToSdcard(context, updateInfo.getNewAppUrl());
			} catch (Exception e) {
				if (isAuto) {
				} else {
					CommonUtil.showToastInfo(R.string.error_connect, context);
					sendMessage(100, 0);
				}
				return;
			}
			// The file is null when no storage path exists, the response was not 200, or bDown was
			// cleared during the copy.
			if (apkfile != null) {
				if (isSignedLikeThisApp(context, apkfile)) {
					installApk(context, apkfile);
				} else {
					// A package that fails the check is deleted, so it is never handed to the
					// installer.
					apkfile.delete();
					if (!isAuto) {
						CommonUtil.showToastInfo(R.string.error_connect, context);
						sendMessage(100, 0);
					}
				}
			}
		}
	}

	// 校验安装包与当前应用的包名和签名一致
	private boolean isSignedLikeThisApp(Context context, File file) {
		try {
			PackageManager pm = context.getPackageManager();
			// Returns null when the file cannot be parsed as a package, which counts as a
			// mismatch.
			PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(),
					PackageManager.GET_SIGNATURES);
			if (archive == null
					|| !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature[] archiveSigs = archive.signatures;
			Signature[] installedSigs = installed.signatures;
			// Arrays.equals compares element by element in order, so both signature sets must
			// match in content and order. An empty archive array is rejected first, because two
			// empty arrays would otherwise compare equal.
			return archiveSigs != null && archiveSigs.length > 0
					&& installedSigs != null
					&& Arrays.equals(archiveSigs, installedSigs);
		} catch (Exception e) {
			// Any failure, such as the installed package lookup throwing, is treated as a
			// mismatch.
			return false;
		}
	}

	/**
	 * 下载安装包
	 * 
	 * @param context
	 * @param url 下载地址
	 * @return 下载的文件，失败或取消时为null
	 * @throws Exception
	 */
	final File downloadFileToSdcard(Context context, String url)
			throws Exception {
		File file = null;
		bDown = true;
		String saveDirPath = CommonUtil.getAppPath();
		// With no storage path, the user sees a toast and null is returned without opening a
		// connection.
		if (saveDirPath == null) {
			CommonUtil.showToastInfo(R.string.error_no_SD, context);
		} else {
			URL myURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
			InputStream inputStream = null;
			FileOutputStream fos = null;
			try {
				conn.setConnectTimeout(5000);

				if (conn.getResponseCode() == 200) {
					// This can be -1 when the server sends no length, and it is forwarded
					// unchanged in message 300.
					int size = conn.getContentLength();
					sendMessage(300, size);
					inputStream = conn.getInputStream();
					int count = 0;
					isFolderExists(saveDirPath);
					// The fixed file name means each download overwrites the previous one.
					file = new File(saveDirPath, "commhelper_update.apk");
					fos = new FileOutputStream(file);
					BufferedInputStream bis = new BufferedInputStream(inputStream);
					byte[] buffer = new byte[1024];
					int len;
					while ((len = bis.read(buffer)) != -1) {
						if (!bDown) {
							return null;
						}
						fos.write(buffer, 0, len);
						count += len;
						// One message per read of up to 1024 bytes, so a 10240-byte body produces
						// at least 10 messages.
						sendMessage(400, count);
						// The 10 ms pause after each chunk sets a lower bound on download time: 1
						// MiB in full 1024-byte reads is 1024 chunks, about 10 seconds.
						Thread.sleep(10);
					}
				} else {
					CommonUtil.showToastInfo(R.string.error_downLoad_timeout,
							context);
				}
			} finally {
				// The nested finally blocks make the stream close even if the file close throws,
				// and disconnect always runs last.
				try {
					if (fos != null) {
						fos.close();
					}
				} finally {
					try {
						if (inputStream != null) {
							inputStream.close();
						}
					} finally {
						conn.disconnect();
					}
				}
			}
		}
		return file;
	}

	// 发送消息
	final void sendMessage(int what, int size) {
		Message message = new Message();
		message.what = what;
		Bundle bundle = new Bundle();
		bundle.putString("pd", String.valueOf(size));
		message.setData(bundle);
		handler.sendMessage(message);
	}

	// 安装apk
	final void installApk(Context context, File file) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// A file URI typed as an Android package archive is what routes the intent to the system
		// package installer.
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	private boolean isFolderExists(String strFolder) {
		File file = new File(strFolder);

		if (!file.exists()) {
			// mkdir creates only the last path component; the caller ignores the result.
			if (file.mkdir()) {
				return true;
			} else
				return false;
		}
		return true;
	}
}
