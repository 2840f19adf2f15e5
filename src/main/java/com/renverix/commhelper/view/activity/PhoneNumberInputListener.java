/*
 * Dialog button listener that validates the typed dial prefix. An all-digit value is stored on the
 * activity, shown in parentheses and saved; anything else gets an error toast.
 */
package com.renverix.commhelper.view.activity;

import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 拨号前缀编辑对话框监听
 */
final class PhoneNumberInputListener implements CommonDialog.OnDialogButtonListener {
    PhoneNumberInputListener(DialupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog,
            int clickedButton) {
        // The clicked button is not checked, so any button runs this validation.
        String str = dialog.getInputView().getText().toString();
        // The pattern needs one or more digits, so "17951" passes while "" or "12a" falls through
        // to the error toast.
        if (!TextUtils.isEmpty(str) && str.matches("^[0-9]\\d*$")) {
            activity.ipDialPrefixNum = str;
            activity.ipDialPrefixText
                    .setText(DialupSetActivity.wrapInParentheses(activity.ipDialPrefixNum));
            activity.saveIpDialPrefix(activity.ipDialPrefixNum);
            return;
        }
        CommonUtil.showToastInfo(R.string.error_input, activity);
    }

    private final DialupSetActivity activity;
}
