/*
 * Handles the three-row menu for an email address found in a message: row 0 calls sendEmdilTo on
 * the owning util, row 1 copies content to the clipboard, row 2 starts the activity built by
 * CommonUtil.insertWithEmail. The dialog is closed before any row is acted on.
 */
package com.renverix.commhelper.util.sms;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class EmailMenuListener implements CommonDialog.OnDialogButtonListener {
    private final String email;
    private final String content;
    final ShowSmsMessageDialogUtil util;
    EmailMenuListener(ShowSmsMessageDialogUtil util, String email, String content) {
        this.util = util;
        this.email = email;
        this.content = content;
    }

    @Override
    public final void onDialogButtonClick(final CommonDialog dialog, final int position) {
        dialog.dismiss();
        switch (position) {
            case 0:
                try {
                    util.sendEmdilTo(util.activity, email);
                } catch (Exception e) {
                    // Any exception from sendEmdilTo becomes a short toast instead of reaching the
                    // dialog.
                    ToastUtil2.showShort("\u53d1\u9001\u5931\u8d25,\u68c0\u67e5\u662f\u5426\u4e3a\u6b63\u786e\u7684\u90ae\u7bb1\u5730\u5740");
                }
                break;
            case 1:
                ShowSmsMessageDialogUtil.copyToClipboard(content);
                break;
            case 2:
                util.activity.startActivity(CommonUtil.insertWithEmail(content));
                break;
            // Any other position only closes the dialog.
            default:
                break;
        }
    }
}
