package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.util.CommonUtil;

/**
 * Handles the download URL query. A null result or an empty getDownUrl() starts nothing. Only code 999002
 * shows an error toast; other failures stay silent.
 */
final class RingtoneOrderCallback implements com.cmsc.cmmusic.common.ResultListener {

	private final com.cmsc.cmmusic.common.model.MusicInfo ringtone;
	final RingtoneOrderClickListener listener;

	RingtoneOrderCallback(RingtoneOrderClickListener l, com.cmsc.cmmusic.common.model.MusicInfo info) {
		listener = l;
		ringtone = info;
	}

	@Override
	public final void onResult(com.cmsc.cmmusic.common.model.Result result) {
		com.cmsc.cmmusic.common.model.DownloadResult queryDownRes = (com.cmsc.cmmusic.common.model.DownloadResult) result;
		if (queryDownRes == null
				|| TextUtils.isEmpty(queryDownRes.getDownUrl())) {
			if (queryDownRes != null && "999002".equals(queryDownRes.getResCode())) {
				CommonUtil.showToastInfo(R.string.ringtone_error_tip,
						listener.adapter.context);
			}
		} else {
			// The same getMusicId() value becomes both the file name stem and the musicID extra, so the
			// file is that value plus ".mp3".
			String fileName = ringtone.getMusicId() + ".mp3";
			Intent intent = new Intent(listener.adapter.context,
					DownFileService.class);
			intent.putExtra("url", queryDownRes.getDownUrl());
			intent.putExtra("fileName", fileName);
			intent.putExtra("musicID", ringtone.getMusicId());
			intent.putExtra("type", 0);
			listener.adapter.context.startService(intent);
		}
	}

}
