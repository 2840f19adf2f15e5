package com.renverix.commhelper.view.custom;

import android.view.View;

final class AdsCloseClickListener implements android.view.View.OnClickListener
{
    final AdsView adsView;

    AdsCloseClickListener(AdsView adsView)
    {
        this.adsView = adsView;
    }

    public final void onClick(View view)
    {
        // 8 is View.GONE, so the ads view is hidden and gives up its layout space.
        adsView.setVisibility(View.GONE);
    }
}
