/*
 * Caps the text in CommonDialog's inputView at 8 characters: after each change that leaves more
 * than 8, it shows a toast, deletes the final character and puts the cursor at the end.
 */
package com.renverix.commhelper.view.custom;

import android.text.Editable;
import android.text.TextWatcher;

final class ContentLimitWatcher implements TextWatcher {
    final CommonDialog dialog;

    ContentLimitWatcher(CommonDialog dialog) {
        this.dialog = dialog;
    }

    // Limits the input to 8 characters, dropping the last one typed beyond it
    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() > 8) {
            ToastUtil2.showLong("\u6700\u591a\u53EF\u8F938\u4E2A\u6C49\u5B57");
            // The deletion is always at the end, wherever the cursor was, and setText fires this
            // watcher again; a paste leaving 11 characters is cut through nested calls 11 to 10 to
            // 9 to 8, with a toast each time.
            dialog.inputView.setText(editable.delete(editable.length() - 1, editable.length()));
            dialog.inputView.setSelection(editable.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
    }
}
