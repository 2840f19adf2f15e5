package com.renverix.commhelper.view.activity.ringtone;

final class DeleteRingResultCallback implements com.cmsc.cmmusic.common.ab<com.cmsc.cmmusic.common.a.z>
{

    final RingBoxDeleteDialogListener listener;

    DeleteRingResultCallback(RingBoxDeleteDialogListener dialogListener)
    {
        listener = dialogListener;
    }

    /**
     * Refreshes the ring box status when a delete finishes, whatever the result holds.
     */
    public final void a(com.cmsc.cmmusic.common.a.z result)
    {
        listener.activity.refreshCrbtStatus();
    }
}
