/*
 * Performs a confirmed deletion for one MyCyActivity setting: it sends the bean's setting ID to
 * the print requester, then records the delete statistic.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * Only the left button deletes. CommonDialog itself closes the dialog after any of its buttons.
 */
final class MyCyDeleteConfirmListener implements CommonDialog.OnDialogButtonListener {
    /**
     * Reaches the activity and its print requester through the click listener that built this
     * dialog.
     */
    final MyCyDeleteClickListener parent;
    /**
     * Captured when the dialog is built. Its setting ID is the value deleteCy receives.
     */
    private final CyCurBean bean;

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int buttonId)
    {
        switch(buttonId)
        {
        case R.id.btn_DlogLeft://删除
            parent.activity.printRequester.deleteCy(bean.getSettingID());
            dialog.dismiss();
            StatisiticUtil.functiontSatistics(parent.activity, "colorprint_delete");
            break;
        default : 
        	break;
        }
    }

    MyCyDeleteConfirmListener(MyCyDeleteClickListener myCyDeleteClickListener, CyCurBean cyCurBean)
    {
        parent = myCyDeleteClickListener;
        bean = cyCurBean;
    }
}
