/*
 * Dialog button listener that only dismisses the dialog it was clicked on; the stored activity
 * reference is not read here.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import com.renverix.commhelper.view.custom.CommonDialog;

final class DismissListener implements CommonDialog.OnDialogButtonListener {
    final OrderedListActicity outer_ ;

    DismissListener ( OrderedListActicity outer__ ) {
        outer_ = outer__ ;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int positon) {
        dialog.dismiss();
    }
}
