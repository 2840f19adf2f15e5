/*
 * Previews a ToneInfo by copying its name, validity, id, preview address, price and singer into a
 * new MusicInfo and handing that to the shared MusicPlayWindow with the flag true; without a
 * network connection it shows a retry toast instead.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

final class ToneTryClickListener implements View.OnClickListener {
	private final ToneInfo tone;

	final RingToneListAdapter host;

	ToneTryClickListener(RingToneListAdapter parent, ToneInfo t) {
		host = parent;
		tone = t;

	}

	@Override
	public final void onClick(View v) {
		if (!CommonUtil.isNetworkAvailable(host.context)) {
			CommonUtil.showToastInfo(R.string.error_nonet_again, host.context);
		} else {

			com.cmsc.cmmusic.common.model.MusicInfo ringModel = new com.cmsc.cmmusic.common.model.MusicInfo();
			ringModel.setSongName(tone.getToneName());
			// Removes every "00:00:00" from the validity text and keeps what surrounds it,
			// including any space before it; a string without that text is unchanged.
			ringModel.setCrbtValidity(tone.getToneValidDay().replace("00:00:00", ""));
			ringModel.setMusicId(tone.getToneID());
			ringModel.setRingListenDir(tone.getTonePreListenAddress());
			ringModel.setPrice(tone.getPrice());
			ringModel.setSingerName(tone.getSingerName());
			MusicPlayWindow.getInstance(host.context).play(ringModel, true);

		}
	}

}
