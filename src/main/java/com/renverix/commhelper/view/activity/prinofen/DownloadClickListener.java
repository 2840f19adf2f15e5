/*
 * A click listener on the about page. It records a "prinofen_download" statistics event and then
 * downloads the client from an address passed through ServerConfig2.address.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;

import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.prinofen.PrinofenCommUtil;

/**
 * 飞信关于页：下载飞信客户端
 */
final class DownloadClickListener implements View.OnClickListener {
	final PrinofenAboutActivity activity;

	DownloadClickListener(PrinofenAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The event is recorded before the download starts, so a click is counted even if the
		// download fails.
		StatisiticUtil.functiontSatistics(activity, "prinofen_download");
		PrinofenCommUtil.downloadAPK(activity, ServerConfig2.address("http://mm.10086.cn/download/android/prinofen"));
	}
}
