package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.PrinofenService;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * @Description: 是否获取飞信头像对话框点击事件处理
 * @FileName: DirectoryPrinofenPhotoListener.java
 */
final class DirectoryPrinofenPhotoListener implements CommonDialog.OnDialogButtonListener {

    final DirectoryActivity activity;

    DirectoryPrinofenPhotoListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int button) {
        // Any button shows a toast and starts PrinofenService with type contact_phone; the dialog is
        // cancelled after the service starts.
        ToastUtil2.showLong(R.string.laod_prinofen_photo);
        Intent intent = new Intent(activity.context, PrinofenService.class);
        intent.putExtra("prinofen_service_type", "contact_phone");
        activity.context.startService(intent);
        dialog.cancel();
    }

}
