package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.cmsc.cmmusic.common.ab;
import com.cmsc.cmmusic.common.model.ai;
import com.cmsc.cmmusic.common.model.k;
import com.cmsc.cmmusic.common.model.z;
import com.renverix.commhelper.R;
import com.renverix.commhelper.components.DownFileService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;

/**
 * Handles the reply to the vibrate-ring address query.
 */
final class VibrateDownloadCallback implements ab {
	final VibrateClickListener2 parent;
	private final ai song;

	VibrateDownloadCallback(VibrateClickListener2 parent, ai song) {
		super();
		this.parent = parent;
		this.song = song;
	}

	@Override
	public void a(z response) {
		// The reply must be a k; any other z subtype throws ClassCastException here. A null reply
		// passes the cast, and both branches skip it.
		k result = (k) response;
		LogUtils.d("NationwideMyRingBoxActivity", "振铃试听================" + result);
		if (result != null && !TextUtils.isEmpty(result.a())) {
			LogUtils.d("NationwideMyRingBoxActivity", "振铃试听getToneID================" + song.a());
			// 启动下载service
			String fileName = song.a() + ".mp3";
			Intent intent = new Intent(parent.adapter.context, DownFileService.class);
			intent.putExtra("url", result.a());
			intent.putExtra("fileName", fileName);
			parent.adapter.context.startService(intent);

		} else if (result != null && "999002".equals(result.r())) {
			CommonUtil.showToastInfo(R.string.ringtone_error_tip, parent.adapter.context);
		}
	}
}
