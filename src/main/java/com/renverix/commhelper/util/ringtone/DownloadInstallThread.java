/*
 * Background thread that downloads the file at DownRing's update URL and waits two seconds. It
 * then installs the file as an APK or, when no file came back, shows the error_no_SD toast.
 * Message 200 is sent whether these steps succeed or throw, and bDown is cleared afterwards.
 */
package com.renverix.commhelper.util.ringtone;

import android.content.Context;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

import java.io.File;

final class DownloadInstallThread extends Thread {
	final DownRing ring;

	private final Context context;

	DownloadInstallThread(DownRing outer, Context context) {
		this.ring = outer;
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			File file = ring.downloadFileToSdcard(this.context,
					ring.updateInfo.getPrmOut().getUrl());
			Thread.sleep(2000);

			if (file != null) {
				ring.installApk(this.context, file);
			} else {
				CommonUtil.showToastInfo(R.string.error_no_SD, this.context);
			}

			ring.sendMessage(200, 0);
		} catch (Exception e) {
			ring.sendMessage(200, 0);
		}
		ring.bDown = false;
	}
}
