/*
 * Handles the confirm button of the ring-box delete dialog. It takes the ID of the item at the
 * activity's deletePosition, from the tone-box list when deletingToneBox is set or from the tone
 * list otherwise. It then asks ringToneRequest to delete that item and closes the dialog.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class MyRingBoxDeleteDialogListener implements CommonDialog.OnDialogButtonListener
{
    final MyRingBoxActivity activity;

    MyRingBoxDeleteDialogListener(MyRingBoxActivity myRingBoxActivity)
    {
        activity = myRingBoxActivity;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int buttonId)
    {

        // Only the left button acts; any other button leaves the dialog open as far as this
        // listener is concerned.
        if (R.id.btn_DlogLeft == buttonId)
        {

            String toneId;
            if (activity.deletingToneBox)
            {
                toneId = activity.toneBoxes.get(activity.deletePosition).getPersonToneBoxID();
            }
            else
            {
                toneId = activity.tones.get(activity.deletePosition).getPersonID();
            }

            activity.ringToneRequest.delInboxTone(toneId);
            dialog.dismiss();
        }
    }
}
