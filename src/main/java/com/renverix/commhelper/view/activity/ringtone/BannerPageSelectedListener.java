/*
 * Runs when the gallery settles on a page. It records a statistics event, reads the banner at that
 * position from the gallery's adapter, and asks the activity to load that banner's tones for the
 * same page position.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.ringtone.adapter.BannerToneAdapter;
import com.renverix.commhelper.view.custom.FlingGalleryViewPage;

/**
 * Loads the tones of the banner selected in the gallery.
 */
final class BannerPageSelectedListener implements FlingGalleryViewPage.PageChangeListener
{

	final NationwideRingBannerActivity activity;

	BannerPageSelectedListener(NationwideRingBannerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageChange(int position)
	{
		StatisiticUtil.functiontSatistics(activity, "ringtonelib_select_type");
		// The casts assume the gallery's adapter is a BannerToneAdapter whose getItem returns
		// RingBanner_info objects; any other adapter type throws ClassCastException.
		BannerToneAdapter adapter = (BannerToneAdapter) activity.galleryView.arrows.gallery.getAdapter();
		RingBanner_info info = (RingBanner_info) adapter.getItem(position);
		activity.loadChartMusics(info.getBannerID(), position);
	}
}
