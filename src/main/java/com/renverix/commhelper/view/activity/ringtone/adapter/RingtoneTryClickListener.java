/*
 * Plays a preview of one MusicInfo item when its view is tapped, using the context of the
 * RingtoneMusicListAdapter it was built with. With no network it shows a retry toast and does
 * nothing else; otherwise it records a "ringtone_try" statistic and passes the item to the shared
 * MusicPlayWindow with the flag true.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

final class RingtoneTryClickListener implements View.OnClickListener {
	private final com.cmsc.cmmusic.common.model.MusicInfo ringtone;

	final RingtoneMusicListAdapter adapter;

	RingtoneTryClickListener(RingtoneMusicListAdapter parent, com.cmsc.cmmusic.common.model.MusicInfo info) {
		adapter = parent;
		ringtone = info;

	}

	@Override
	public final void onClick(View v) {
		if (!CommonUtil.isNetworkAvailable(adapter.context)) {
			CommonUtil.showToastInfo(R.string.error_nonet_again, adapter.context);
		} else {
			StatisiticUtil.functiontSatistics(adapter.context, "ringtone_try");
			MusicPlayWindow.getInstance(adapter.context).play(ringtone, true);
		}

	}

}
