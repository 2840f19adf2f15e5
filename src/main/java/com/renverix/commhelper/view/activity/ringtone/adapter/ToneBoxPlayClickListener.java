/*
 * Plays the preview of the tone box at a fixed position in the shared MusicPlayWindow, passing the
 * box name and its listen address. When no network is available it shows a toast instead.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

final class ToneBoxPlayClickListener implements View.OnClickListener
{

	final ToneBoxExpandableAdapter owner;
	private final int position;

	ToneBoxPlayClickListener(ToneBoxExpandableAdapter ToneBoxExpandableAdapter, int i)
	{
		owner = ToneBoxExpandableAdapter;
		position = i;
	}

	public final void onClick(View v)
	{
		// The network check comes first, so no playback starts without a connection.
		if (!CommonUtil.isNetworkAvailable(owner.context))
		{
			CommonUtil.showToastInfo(R.string.error_nonet_again, owner.context);
		}
		else
		{
			MusicPlayWindow.getInstance(owner.context).play((owner.boxes.get(
					position)).getToneBoxName(), owner.boxes.get(position).getListenAddress());
		}
	}
}
