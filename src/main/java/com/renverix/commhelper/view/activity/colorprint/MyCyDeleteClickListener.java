/*
 * Delete button in MyCyActivity. It looks up the setting on the current page of curResponse and
 * asks for confirmation before anything is deleted. If there is no response, or no item at that
 * page, it shows the not-set toast instead.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.List;

/**
 * 删除
 * */
final class MyCyDeleteClickListener implements View.OnClickListener {

    final MyCyActivity activity;

    @Override
    public final void onClick(View view)
    {
        if(activity.curResponse == null)
        {
            ToastUtil2.showShort(R.string.strNotSetGlobalPrint);
            return;
        }
        List list = activity.curResponse.getItems();
        // A currentPage at or past the end, for example page 2 with two items, gets the same toast
        // as a missing response.
        if(activity.currentPage >= list.size())
        {
            ToastUtil2.showShort(R.string.strNotSetGlobalPrint);
            return;
        } else
        {
            // The chosen bean is captured in MyCyDeleteConfirmListener, so the deletion targets
            // the setting that was shown when the dialog opened, even if the page changes later.
            CyCurBean cyCurBean = (CyCurBean)list.get(activity.currentPage);
            (new CommonDialog(activity)).setTitleResId(R.string.str_Delete).setMessageRes(R.string.confirmDelPrint).setRightButtonRes(R.string.cenal).setLeftButtonResValue(R.string.sure).setDialogListener(new MyCyDeleteConfirmListener(this, cyCurBean)).show();
            return;
        }
    }

    MyCyDeleteClickListener(MyCyActivity myCyActivity)
    {
        activity = myCyActivity;
    }
}
