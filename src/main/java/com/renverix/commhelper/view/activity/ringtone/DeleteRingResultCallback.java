/*
 * After a delete request answers, refreshes the ring box status of the activity held by the dialog
 * listener; the result's contents are not read.
 */
package com.renverix.commhelper.view.activity.ringtone;

final class DeleteRingResultCallback implements com.cmsc.cmmusic.common.ResultListener<com.cmsc.cmmusic.common.model.Result>
{

    final RingBoxDeleteDialogListener listener;

    DeleteRingResultCallback(RingBoxDeleteDialogListener dialogListener)
    {
        listener = dialogListener;
    }

    public final void onResult(com.cmsc.cmmusic.common.model.Result result)
    {
        listener.activity.refreshCrbtStatus();
    }
}
