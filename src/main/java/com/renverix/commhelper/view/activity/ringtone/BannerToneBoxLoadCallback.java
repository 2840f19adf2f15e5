/*
 * Handles the result of a tone-list load for one pager item. It clears the item's loading state,
 * caches the returned music list in the activity under the given key, and shows that list at the
 * item's page position.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneViewPageItem;

import java.util.List;

final class BannerToneBoxLoadCallback implements LoadTask.RingtoneCallback
{

	final NationwideRingBannerActivity activity;
	private final RingToneViewPageItem item;
	private final String key;
	private final int position;

	BannerToneBoxLoadCallback(NationwideRingBannerActivity activity, RingToneViewPageItem item, String key, int i)
	{
		this.activity = activity;
		this.item = item;
		this.key = key;
		position = i;
	}

	public final void onFinish(Object obj)
	{
		com.cmsc.cmmusic.common.model.MusicListRsp musiclistrsp = (com.cmsc.cmmusic.common.model.MusicListRsp) obj;
		// Loading state is cleared before the null checks, so a failed or empty response still
		// hides the progress bar.
		item.loading = false;
		item.loadingBar.setVisibility(View.GONE);
		if (musiclistrsp != null)
		{
			LogUtils.i("NationwideRingBannerActivity", (new StringBuilder("code:")).append(
					musiclistrsp.getResCode()).append(";msg:").append(
							musiclistrsp.getResMsg()).toString());
			List<com.cmsc.cmmusic.common.model.MusicInfo> musiclist = musiclistrsp.getMusics();
			if (musiclist != null)
			{
				// Only a non-null list is cached and shown; a null response or list leaves the
				// cached entry and the shown list untouched.
				activity.chartMusics.put(key, musiclist);
				activity.showChartMusics(musiclist, position);
				item.getSongListView().resetPosition();
			}
		}
	}
}
