/*
 * On tap, passes the tone's preview address, name and singer, with the host adapter's context, to
 * RingtoneSetAdapter.showDownloadConfirm.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.bean.ringtone.ToneInfo;

final class TonePreviewClickListener implements View.OnClickListener {
	private final ToneInfo tone;
	final RingToneListAdapter host;

	TonePreviewClickListener(RingToneListAdapter parent, ToneInfo t) {
		host = parent;
		tone = t;

	}

	@Override
	public final void onClick(View v) {
		RingtoneSetAdapter.showDownloadConfirm(host.context,
				tone.getTonePreListenAddress(), tone.getToneName(),
				tone.getSingerName());
	}

}
