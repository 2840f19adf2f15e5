/*
 * Favorites button in MyCyActivity. With color print open, it opens CyMyCollectionActivity and
 * records a statistic. Otherwise it defers to the activity's pending-open handling.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;

/**
 * 我的收藏
 * */
final class MyCyFavoriteClickListener implements View.OnClickListener {

    final MyCyActivity activity;

    @Override
    public final void onClick(View view)
    {
        if(activity.userData.isOpenPrint())
        {
            Intent intent = new Intent(activity, CyMyCollectionActivity.class);
            activity.startActivity(intent);
            StatisiticUtil.functiontSatistics(activity, "colorprint_favorite");
        } else
        {
        	// On this path neither the collection screen nor the statistic is touched.
        	MyCyActivity.handlePendingOpen(activity);
        }
    }

    MyCyFavoriteClickListener(MyCyActivity myCyActivity)
    {
        activity = myCyActivity;
    }
}
