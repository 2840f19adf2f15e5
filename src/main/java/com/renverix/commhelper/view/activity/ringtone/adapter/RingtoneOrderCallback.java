package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.util.CommonUtil;

/**
 * Handles the download URL query. A null result or an empty a() starts nothing. Only code 999002
 * shows an error toast; other failures stay silent.
 */
final class RingtoneOrderCallback implements com.cmsc.cmmusic.common.ab {

	private final com.cmsc.cmmusic.common.a.r ringtone;
	final RingtoneOrderClickListener listener;

	RingtoneOrderCallback(RingtoneOrderClickListener l, com.cmsc.cmmusic.common.a.r info) {
		listener = l;
		ringtone = info;
	}

	@Override
	public final void a(com.cmsc.cmmusic.common.a.z result) {
		com.cmsc.cmmusic.common.a.k queryDownRes = (com.cmsc.cmmusic.common.a.k) result;
		if (queryDownRes == null
				|| TextUtils.isEmpty(queryDownRes.a())) {
			if (queryDownRes != null && "999002".equals(queryDownRes.r())) {
				CommonUtil.showToastInfo(R.string.ringtone_error_tip,
						listener.adapter.context);
			}
		} else {
			// The same e() value becomes both the file name stem and the musicID extra, so the
			// file is that value plus ".mp3".
			String fileName = ringtone.e() + ".mp3";
			Intent intent = new Intent(listener.adapter.context,
					DownFileService.class);
			intent.putExtra("url", queryDownRes.a());
			intent.putExtra("fileName", fileName);
			intent.putExtra("musicID", ringtone.e());
			intent.putExtra("type", 0);
			listener.adapter.context.startService(intent);
		}
	}

}
