/*
 * Add button in MyCyActivity. When color print is open for the user, it starts the custom editor
 * through an implicit action with EXTRAS_KEY 4. Otherwise it only refreshes the activity's view
 * state.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;

/**
 * 添加
 * */
final class MyCyAddClickListener implements View.OnClickListener {

    final MyCyActivity activity;

    @Override
    public final void onClick(View view)
    {
        if(activity.userData.isOpenPrint())
        {
            Intent intent = new Intent("action_CyCustomActivity");
            intent.putExtra("EXTRAS_KEY", 4);
            // Request code 110 is also used by the edit button, so both results return under the
            // same code.
            activity.startActivityForResult(intent, 110);
            StatisiticUtil.functiontSatistics(activity, "colorprint_add");
        } else
        {
            activity.updateViewState();
        }
    }

    MyCyAddClickListener(MyCyActivity myCyActivity)
    {
        activity = myCyActivity;
    }
}
