/*
 * Click listener that closes the guide screen through closeWithBroadcast, whichever view was
 * clicked.
 */
package com.renverix.commhelper.view.activity;

import android.view.View;

/**
 * 页面点击监听
 */
final class GuideClickListener implements View.OnClickListener
{
    GuideClickListener(GuideActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.closeWithBroadcast();
    }
    
    private final GuideActivity activity;
}
