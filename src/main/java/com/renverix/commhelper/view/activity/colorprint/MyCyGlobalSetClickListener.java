/*
 * Global-setting button in MyCyActivity. When color print is already open, it refreshes the view
 * state. If not, openCheckBox must be ticked: an unticked box shows a toast, and a ticked one
 * leads to the expenses dialog.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class MyCyGlobalSetClickListener implements View.OnClickListener {

    final MyCyActivity  activity;
    
    @Override
    public final void onClick(View view) {
        if(activity.userData.isOpenPrint())
        {
            activity.updateViewState();
        } else if(!activity.openCheckBox.isChecked())
        {
            CommonUtil.showToastInfo(R.string.str_read_deal, activity);
        } else
        {
            MyCyActivity.showExpensesDialog(activity);
        }
    }

    MyCyGlobalSetClickListener(MyCyActivity myCyActivity) {
        activity = myCyActivity;
    }
}
