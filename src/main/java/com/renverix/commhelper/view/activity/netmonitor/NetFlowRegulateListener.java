/*
 * Handles the two buttons of the manual traffic-adjustment dialog. The left button records a usage
 * statistic and passes the text from the activity's checkInput field to regulateNetFlow. Both
 * buttons then cancel the dialog.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 流量调整监听器
 */
final class NetFlowRegulateListener implements CommonDialog.OnDialogButtonListener {
    NetFlowRegulateListener(NetFlowHomeActivity netFlowHomeActivity) {
        activity = netFlowHomeActivity;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int id) {
        // Any other button id matches no case and leaves the dialog open.
        switch (id) {
            case R.id.btn_DlogLeft:
                // The statistic is recorded before the value is applied, so a press is counted
                // even if regulateNetFlow throws.
                StatisiticUtil.functiontSatistics(activity, "netmonitor_regulate_manual");
                String desc = activity.checkInput.getText().toString();
                activity.regulateNetFlow(desc);
                // falls through: the dialog is closed after applying as well
            case R.id.btn_DlogRight:
                dialog.cancel();
                break;
        }
    }

    private final NetFlowHomeActivity activity;
}
