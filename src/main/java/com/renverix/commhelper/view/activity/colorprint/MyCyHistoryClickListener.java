/*
 * History button in MyCyActivity. With color print open, it starts CyHistoryActivity and records a
 * statistic. Otherwise it defers to the activity's pending-open handling.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;

/**
 * 设置历史
 * */
final class MyCyHistoryClickListener implements View.OnClickListener {

    final MyCyActivity activity;

    @Override
    public final void onClick(View view)
    {
        if(activity.userData.isOpenPrint()){
            Intent intent = new Intent(activity, CyHistoryActivity.class);
            activity.startActivity(intent);
            StatisiticUtil.functiontSatistics(activity, "colorprint_history");         
        } else{
        	// This is the same fallback the favorites button uses, and no statistic is recorded
        	// here.
        	MyCyActivity.handlePendingOpen(activity);
        }
    }

    MyCyHistoryClickListener(MyCyActivity myCyActivity)
    {
        activity = myCyActivity;
    }
}
