/*
 * Button listener for the all-records dialog that cancels the dialog for any button index; the
 * ItemClickListener that created it is kept as parent.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import com.renverix.commhelper.view.custom.CommonDialog;

final class CancelDialogListener implements CommonDialog.OnDialogButtonListener
{

    final CallLogAdapter.ItemClickListener parent;

    CancelDialogListener(CallLogAdapter.ItemClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int index)
    {
        dialog.cancel();
    }
}
