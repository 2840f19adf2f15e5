/*
 * Runs on the Looper of the thread that built the UpdateChecker and applies the codes 1 to 6 from
 * VersionCheckTask to the checker's fields and UI. It reads and writes the owner's package-private
 * fields directly, showing toasts, the update dialog and the loading dialog.
 */
package com.renverix.commhelper.components.increment;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.increment.VersionData;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.LoadingDialog;

final class UpdateHandler extends Handler {


    /**
     * Set once in the constructor; messages act on this owner's fields.
     */
    final UpdateChecker owner;

    UpdateHandler(UpdateChecker checker) {
        owner = checker;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // Codes 1 and 4 show a toast only for checks that asked for one, while code 3 always
            // does.
            case 1: // 无需更新
                if (owner.showToast)
                    CommonUtil.showToastInfo(R.string.no_update, owner.context);
                break;
            case 2: // 提示更新
                try {
                    // The VersionData travels in obj; storing it on the owner is what lets
                    // onInitFinished start the download.
                    VersionData versionData = (VersionData) message.obj;
                    if (versionData != null) {
                        owner.versionData = versionData;
                        owner.defaultDownUri = versionData.getDefaultDownUri();
                        // The owner is passed as the dialog's callback.
                        CommonUtil.getAppUpdateDialog(owner.activity, versionData.getDes(),  owner, versionData.getLasterVersionCode());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;

            case 3: // 正在下载
                CommonUtil.showToastInfo(R.string.having_down, owner.context);
                break;

            case 4: // 没有新版本
                if (owner.showToast)
                    CommonUtil.showToastInfo(R.string.not_new, owner.context);
                break;

            case 5: // 显示等待框
                // Silent checks show no loading dialog; return here has the same effect as break.
                if (!owner.showToast)
                    return;

                try {
                    // The dialog and its message are created once and reused by later checks.
                    if (null == owner.progressDialog) {
                        owner.progressDialog = new LoadingDialog(owner.activity);
                        String msg = CommonUtil.getTextResIdToStr(R.string.msg_getNewVer);
                        owner.progressDialog.setMessage(msg);
                    }
                    owner.progressDialog.show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;

            case 6: // 隐藏等待框
                try {
                    // The isShowing test makes repeated code 6 messages harmless; VersionCheckTask
                    // can send it twice in one run.
                    if (null != owner.progressDialog && owner.progressDialog.isShowing()) {
                        owner.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
