/*
 * Previews a tone box when tapped. With no network it shows a retry toast; otherwise it looks up
 * the box at the stored position in the adapter's current toneBoxes list and hands its name and
 * listen address to the shared MusicPlayWindow.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

final class ToneBoxTryClickListener implements View.OnClickListener {

	final ToneBoxAdapter adapter;

	private final int position;

	ToneBoxTryClickListener(ToneBoxAdapter parent, int position) {
		adapter = parent;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (!CommonUtil.isNetworkAvailable(adapter.context)) {
			CommonUtil.showToastInfo(R.string.error_nonet_again,
					adapter.context);
		} else {
			MusicPlayWindow.getInstance(this.adapter.context).play(
					adapter.toneBoxes.get(position).getToneBoxName(),
					adapter.toneBoxes.get(position).getListenAddress());
		}
	}

}
