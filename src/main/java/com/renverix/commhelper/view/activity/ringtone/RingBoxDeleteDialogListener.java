/*
 * Dialog button handler for one ring at a fixed list position. On the left button it deletes that
 * ring's tone ID, whose DeleteRingResultCallback then refreshes the activity's status, and
 * dismisses the dialog.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class RingBoxDeleteDialogListener implements CommonDialog.OnDialogButtonListener
{

    final NationwideMyRingBoxActivity activity;
    private final int position;

    RingBoxDeleteDialogListener(NationwideMyRingBoxActivity activity, int i)
    {
        this.activity = activity;
        position = i;
    }

    public final void onDialogButtonClick(CommonDialog commondialog, int i)
    {
        if(R.id.btn_DlogLeft == i)
        {
            // Without an adapter nothing is deleted, but the dialog is still dismissed; other
            // buttons leave it open.
            if(activity.ringAdapter != null)
            {
                com.cmsc.cmmusic.common.model.ToneInfo2 tone = activity.ringAdapter.getSong(position);
                NationRingtoneUtil.deletePersonRing(activity, tone.getToneID(), new DeleteRingResultCallback(this));
            }
            commondialog.dismiss();
        }
    }
}
