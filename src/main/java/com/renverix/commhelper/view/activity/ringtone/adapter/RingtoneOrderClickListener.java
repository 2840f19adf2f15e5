package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;

/**
 * Order handler. It records a "ringtone_ring" statistic and queries a download URL using the
 * item's getMusicId() value. The answer arrives in RingtoneOrderCallback.
 */
final class RingtoneOrderClickListener implements View.OnClickListener {
	private final com.cmsc.cmmusic.common.model.MusicInfo ringtone;

	final RingtoneMusicListAdapter adapter;

	RingtoneOrderClickListener(RingtoneMusicListAdapter parent, com.cmsc.cmmusic.common.model.MusicInfo info) {
		adapter = parent;
		ringtone = info;
	}

	@Override
	public final void onClick(View v) {
		StatisiticUtil.functiontSatistics(adapter.context, "ringtone_ring");
		NationRingtoneUtil.queryVibrateRingDownloadUrlByNet(adapter.context,
				ringtone.getMusicId(), false, new RingtoneOrderCallback(this,
						ringtone));
	}

}
