/*
 * Button listener that only closes the chat activity's bigEditDialog, keeping the activity so the
 * click can reach that dialog.
 */
package com.renverix.commhelper.view.activity.prinofen;

import com.renverix.commhelper.view.custom.CommonDialog;

final class ChatDialogDismissListener implements CommonDialog.OnDialogButtonListener {
    
    final PrinofenChatActivity activity;
    
    ChatDialogDismissListener(PrinofenChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDialogButtonClick(CommonDialog dlg, int id) {
        activity.bigEditDialog.dismiss();
    }
}
