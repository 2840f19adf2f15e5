/*
 * Handles the three buttons of a version prompt. Left dismisses the dialog and reports 0 to the
 * SMS load callback, right only dismisses, and middle saves the given version string as
 * system_version before dismissing. Unknown ids leave the dialog open.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.view.custom.CommonDialog;

final class VersionDialogListener implements CommonDialog.OnDialogButtonListener {

    private final SmsLoadCallback listener;
    private final String version;

    VersionDialogListener(SmsLoadCallback listener, String version) {
        this.listener = listener;
        this.version = version;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int rsId) {
        switch (rsId) {
            case R.id.btn_DlogLeft: {
                dialog.dismiss();
                try {
                    // A null listener or a failure inside the callback is caught and printed,
                    // after the dialog has already closed.
                    listener.onInitFinished(0);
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
                prefHelper.putString("system_version", this.version);
            }
            // This dismiss sits after the block but still inside the middle case, so the dialog
            // closes after the preference is written.
            dialog.dismiss();
            break;

            default: {
                break;
            }
        }

    }

}
