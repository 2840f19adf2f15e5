/*
 * Handles the three buttons of an app update prompt. Left dismisses the dialog and starts the
 * ApkUpdater download, right only dismisses, and middle records the offered version code as
 * system_version before dismissing. Any other id leaves the dialog open.
 */
package com.renverix.commhelper.util;

import android.content.Context;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.ApkUpdater;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.view.custom.CommonDialog;

final class UpdateDialogListener implements CommonDialog.OnDialogButtonListener {

    private final Context context;
    private final ApkUpdater task;

    UpdateDialogListener(ApkUpdater task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int rsId) {
        switch (rsId) {
            case R.id.btn_DlogLeft: {
                dialog.dismiss();
                // 开始下载
                try {
                    // A failure to start the download is printed and swallowed, and the dialog is
                    // already closed by then.
                    task.startDownload(this.context);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            break;

            case R.id.btn_DlogRight: {
                dialog.dismiss();
            }
            break;

            case R.id.btn_DlogMiddle: {
                PreferenceHelper prefHelper = PreferenceHelper.getInstance();
                // The version code is read through updateInfo.getPrmOut(), so the task's update
                // info has to be loaded before this button is pressed.
                prefHelper.putInt("system_version", this.task.updateInfo.getPrmOut().getNewVerCode());
            }
            dialog.dismiss();
            break;

            default: {
                break;
            }
        }

    }

}
