/*
 * Three-row menu for a web address found in a message: open it with an ACTION_VIEW intent, copy
 * it, or start the activity built by CommonUtil.insertWithWebSite. The dialog closes before the
 * chosen action runs.
 */
package com.renverix.commhelper.util.sms;

import android.content.Intent;
import android.net.Uri;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class WebsiteMenuListener implements CommonDialog.OnDialogButtonListener {
    private final String url;
    final ShowSmsMessageDialogUtil util;
    WebsiteMenuListener(ShowSmsMessageDialogUtil util, String url) {
        this.util = util;
        this.url = url;
    }

    @Override
    public final void onDialogButtonClick(final CommonDialog dialog, final int position) {
        dialog.dismiss();
        switch (position) {
            case 0:
                try {
                    // Any exception while parsing the URL or starting a viewer, such as no
                    // activity handling the intent, becomes a short toast.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    util.activity.startActivity(intent);
                } catch (Exception e1) {
                    ToastUtil2.showShort("\u7f51\u5740\u53ef\u80fd\u6709\u8bef");
                }
                break;
            case 1:
                ShowSmsMessageDialogUtil.copyToClipboard(url);
                break;
            case 2:
                // Unlike row 0, this start has no try block, so an exception here reaches the
                // caller.
                util.activity.startActivity(CommonUtil.insertWithWebSite(url));
                break;
            // Any other position only closes the dialog.
            default:
                break;
        }
    }
}
