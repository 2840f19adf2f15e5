/*
 * Downloads the update APK on a background thread through the owning ApkUpdater, then hands the
 * file to the system package installer or shows a message. In every case it closes the progress
 * dialog and clears the updater's downloading flag, so a new download can start.
 */
package com.renverix.commhelper.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

import java.io.File;

final class ApkDownloadThread extends Thread {

	final ApkUpdater updater;
	private final Context context;

	ApkDownloadThread(ApkUpdater updater,Context context) {
		super();
		this.updater =updater;
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			File apkfile = this.updater.downloadApk(this.context,
					this.updater.updateInfo.getPrmOut().getUrl());
			// 暂停两秒安装apk
			Thread.sleep(2 * 1000);
			// A null file from any cause (no app path, a non-200 reply or a stop) ends up here and
			// shows the no-SD message.
			if (apkfile != null) {
				// 安装apk
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setDataAndType(Uri.fromFile(apkfile),
						"application/vnd.android.package-archive");
				this.context.startActivity(intent);
			} else {
				// 提示没有SD内存卡
				CommonUtil.showToastInfo(R.string.error_no_SD,
						this.context);
			}
			// 关掉下载框
			this.updater.hideProgress();
		} catch (Exception e) {
			Log.e("ApkDownloadThread", "apk download or install failed", e);
			// 关掉下载框
			this.updater.hideProgress();
		}
		this.updater.downloading = false;
	}
}
