/*
 * When the vibrate control on a ring-box row is tapped, asks NationRingtoneUtil over the network
 * for the tone's vibrate-ring download URL. The reply goes to a VibrateDownloadCallback bound to
 * this listener and the tone.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.cmsc.cmmusic.common.model.ToneInfo2;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;

final class VibrateClickListener2 implements View.OnClickListener {

	private final ToneInfo2 song;
	final MyRingBoxAdapter adapter;

	VibrateClickListener2(MyRingBoxAdapter adapter ,ToneInfo2 song) {
		this.adapter=adapter;
		this.song = song;
	}

	@Override
	public void onClick(View v) {
		// 振铃试听
		NationRingtoneUtil.queryVibrateRingDownloadUrlByNet(adapter.context, song.getToneID(), false, new VibrateDownloadCallback(this, song));
	}
}
