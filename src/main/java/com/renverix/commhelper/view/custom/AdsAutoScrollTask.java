/*
 * Auto-advances an ad carousel on a 10-second cycle: each run bumps the shared AdsView page index,
 * wrapping to 0 after the last ad, and reposts itself on the view's handler. The pager and the
 * indicator follow only when that ad image already has a drawable.
 */
package com.renverix.commhelper.view.custom;

import android.widget.ImageView;
import android.widget.RadioButton;

final class AdsAutoScrollTask implements Runnable
{
    final AdsView adsView;

    AdsAutoScrollTask(AdsView adsView)
    {
        this.adsView = adsView;
    }

    public final void run()
    {
        if(!adsView.isScrolling)
        {
            // With 3 ads, index 2 fails the test and wraps to 0.
            if(adsView.currentPage < -1 + adsView.adViews.size())
                adsView.currentPage = 1 + adsView.currentPage;
            else
                adsView.currentPage = 0;
            if(adsView.adViews.get(adsView.currentPage).getDrawable() != null)
            {
                adsView.adsPager.setCurrentItem(adsView.currentPage);
                if(adsView.indicatorGroup != null && adsView.indicatorGroup.getChildCount() != 0)
                    ((RadioButton)adsView.indicatorGroup.getChildAt(adsView.currentPage)).toggle();
            }
        }
        adsView.handler.postDelayed(this, 10000L);
    }
}
