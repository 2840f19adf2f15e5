/*
 * Handles the two buttons of a CommonDialog raised from CurSceneActivity, then dismisses the
 * dialog whichever button id arrives.
 */
package com.renverix.commhelper.view.activity.scene;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 对话框处理的按钮功能实现
 * 
 */
final class DialogButtonListener implements CommonDialog.OnDialogButtonListener {

    final CurSceneActivity activity;

    /**
     * @param activity 所属页面
     */
    DialogButtonListener(CurSceneActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onDialogButtonClick(CommonDialog commonDialog, int id) {
        switch (id) {
        case R.id.btn_DlogLeft:// 本次操作以后不再提示
            // The checkbox state is applied to the page layout and also stored through
            // PhoneInfoUtils.
            boolean isCloseTip = commonDialog.getCheckBox().isChecked();
            CurSceneActivity.updateDownLayout(activity, isCloseTip);
            PhoneInfoUtils.setShowFjBusiness(isCloseTip);
            break;
        case R.id.btn_DlogRight:// 登录
            activity.startLogin();
            break;
        default:
            break;
        }
        // The dismiss call sits outside the switch, so unknown ids still close the dialog.
        commonDialog.dismiss();
    }
}
