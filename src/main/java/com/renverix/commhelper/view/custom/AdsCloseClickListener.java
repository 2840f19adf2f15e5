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
        // The ads view is hidden and gives up its layout space.
        adsView.setVisibility(View.GONE);
    }
}
