/*
 * On confirmation, deletes one record by messageId through a fresh AdsDbHelper, shows a success
 * toast, flags InfomationCenterActivity visible and asks it to refresh, then finishes the calling
 * activity.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;

import com.renverix.commhelper.R;
import com.renverix.commhelper.market.AdsDbHelper;
import com.renverix.commhelper.view.activity.InfomationCenterActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class DeleteConversationListener implements CommonDialog.OnDialogButtonListener {
    private final String messageId;
    private final Activity activity;
    DeleteConversationListener(String messageId, Activity activity) {
        this.messageId = messageId;
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog,int which) {
        AdsDbHelper dbHelper = new AdsDbHelper();
        dbHelper.deleteById(messageId);

        ToastUtil2.showShort(R.string.sms_delete_success);
        // Both InfomationCenterActivity members are static, so they act on shared state rather
        // than on this activity, which is finished right after.
        InfomationCenterActivity.isVisible = true;
        InfomationCenterActivity.sendRefreshMessage();
        activity.finish();
    }
}
