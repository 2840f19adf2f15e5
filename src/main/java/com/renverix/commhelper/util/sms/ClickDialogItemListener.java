/*
 * Turns a tap on a dialog list row into a call on ShowSmsMessageDialogUtil: the dialog is closed,
 * then the String at the tapped position is handed to getClickDialog.
 */
package com.renverix.commhelper.util.sms;

import java.util.List;

import com.renverix.commhelper.view.custom.CommonDialog;

final class ClickDialogItemListener implements CommonDialog.OnDialogButtonListener {
    private final List items;
    final ShowSmsMessageDialogUtil util;
    ClickDialogItemListener(ShowSmsMessageDialogUtil util, List items) {
        this.util = util;
        this.items = items;
    }

    @Override
    public final void onDialogButtonClick(final CommonDialog dialog, final int position) {
        dialog.dismiss();

        // The position indexes items directly, so the list must hold Strings in the same order as
        // the dialog's rows; a position past its end throws.
        final String clickItem = (String) items.get(position);
        util.getClickDialog(clickItem);
    }
}
