/*
 * Handles the confirm button of the batch delete dialog: it shows the delete progress on the
 * conversation delete activity, then starts a BatchDeleteThread so the deletions run off the click
 * handler.
 */
package com.renverix.commhelper.view.activity.prinofen;

import com.renverix.commhelper.view.custom.CommonDialog;

final class BatchDeleteConfirmListener implements CommonDialog.OnDialogButtonListener {

    final PrinofenConversationDeleteActivity activity;

    BatchDeleteConfirmListener(PrinofenConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dlg, int id) {
        PrinofenConversationDeleteActivity.showDeleteProgress(activity, activity);
        new BatchDeleteThread(this).start();
    }
}
