/*
 * Handles the reply to a vibrate-ring URL query. A non-empty download URL starts DownFileService
 * with that URL and a file name built from the tone ID, while result code 999002 shows the
 * ringtone error toast. Any other reply is only logged.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.cmsc.cmmusic.common.ResultListener;
import com.cmsc.cmmusic.common.model.ToneInfo2;
import com.cmsc.cmmusic.common.model.DownloadResult;
import com.cmsc.cmmusic.common.model.Result;
import com.renverix.commhelper.R;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;

final class VibrateDownloadCallback implements ResultListener {
	/**
	 * Kept so the callback can reach the adapter's context through parent.adapter.
	 */
	final VibrateClickListener2 parent;
	private final ToneInfo2 song;

	VibrateDownloadCallback(VibrateClickListener2 parent, ToneInfo2 song) {
		super();
		this.parent = parent;
		this.song = song;
	}

	@Override
	public void onResult(Result response) {
		// The reply must be a DownloadResult; any other Result subtype throws ClassCastException here. A null reply
		// passes the cast, and both branches skip it.
		DownloadResult result = (DownloadResult) response;
		LogUtils.d("NationwideMyRingBoxActivity", "振铃试听================" + result);
		if (result != null && !TextUtils.isEmpty(result.getDownUrl())) {
			LogUtils.d("NationwideMyRingBoxActivity", "振铃试听getToneID================" + song.getToneID());
			// 启动下载service
			String fileName = song.getToneID() + ".mp3";
			Intent intent = new Intent(parent.adapter.context, DownFileService.class);
			intent.putExtra("url", result.getDownUrl());
			intent.putExtra("fileName", fileName);
			parent.adapter.context.startService(intent);

		} else if (result != null && "999002".equals(result.getResCode())) {
			CommonUtil.showToastInfo(R.string.ringtone_error_tip, parent.adapter.context);
		}
	}
}
