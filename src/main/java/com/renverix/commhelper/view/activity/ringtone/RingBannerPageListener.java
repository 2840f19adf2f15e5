/*
 * Reacts to the banner gallery moving to a page. It records a statistic and, when the banner at
 * that page has no tones cached, queries tones for it.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.FlingGalleryViewPage;

final class RingBannerPageListener implements FlingGalleryViewPage.PageChangeListener {
    final RingBannerActivity activity;

    RingBannerPageListener(RingBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChange(int pageIndex) {
        StatisiticUtil.functiontSatistics(activity, "ringtonelib_select_type");
        String bannerId = activity.banners.get(pageIndex).getBannerID();
        // Load the first page of tones only if this banner has none cached yet
        if (activity.toneListsByBannerId.get(bannerId) == null || activity.toneListsByBannerId.get(bannerId).size() == 0) {
            // Passes offset 0 and count 20 together with the banner id and the page index, so
            // later pages are not fetched here.
            activity.businessHelper.queryBannerTonePage(bannerId, 0, 20, pageIndex);
        }
    }
}
