package com.renverix.commhelper.view.activity.ringtone;

import android.net.Uri;
import android.webkit.DownloadListener;

import com.renverix.commhelper.constant.DownloadLauncher;

/**
 * Hands a ring the DIY page offers for download to DownFileService, saved under the link's file name.
 */
final class DongkuDownloadListener implements DownloadListener {
	final RingtoneDongkuActivity activity;

	DongkuDownloadListener(RingtoneDongkuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		DownloadLauncher.startDownload(activity, url, Uri.parse(url).getLastPathSegment());
	}
}
