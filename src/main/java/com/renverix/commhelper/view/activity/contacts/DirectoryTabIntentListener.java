/*
 * Dialog button handler that, for any button, starts the intent CommonUtil builds for tab 3 with
 * FLAG_ACTIVITY_SINGLE_TOP. With that flag, an existing instance at the top of the task is reused
 * instead of a new copy being created.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * @FileName: DirectoryTabIntentListener.java
 */
final class DirectoryTabIntentListener implements CommonDialog.OnDialogButtonListener {

    final DirectoryActivity activity;

    DirectoryTabIntentListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int button) {
        Intent intent = CommonUtil.getIntentToTab(activity.context, 3);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

}
