/*
 * Submits ImageCyCustomActivity's current profile with its object type when the confirm dialog is
 * clicked, then cancels the dialog.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.renverix.commhelper.business.CaiyinTaskController;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ImageCyConfirmListener implements CommonDialog.OnDialogButtonListener {

    final ImageCyCustomActivity activity;

    /**
     * Any button submits, because buttonId is ignored. requestHelper is created lazily and reused
     * by later confirmations.
     */
    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int buttonId)
    {
        if(activity.requestHelper == null)
            activity.requestHelper = new CaiyinTaskController(activity, activity.resultListener);
        // objectType and profile are read at click time, so any values changed while the dialog
        // was open are the ones submitted.
        activity.requestHelper.submitProfileItem(activity.objectType, activity.profile);
        dialog.cancel();
    }

    ImageCyConfirmListener(ImageCyCustomActivity imageCyCustomActivity)
    {
        activity = imageCyCustomActivity;
    }
}
