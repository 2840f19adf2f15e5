package com.renverix.commhelper.view.activity.caiman;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link from the caiman page to the system viewer.
 */
final class CaimanDownloadListener implements DownloadListener {
	final CaimanActivity activity;

	CaimanDownloadListener(CaimanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
