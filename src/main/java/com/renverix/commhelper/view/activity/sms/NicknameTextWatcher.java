/*
 * Watches bigEditText and removes the marker character typed just before the cursor while
 * nickAutoInsert is set. This is the same rule MessageTextWatcher applies to the message editor,
 * but no height check is queued.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class NicknameTextWatcher implements TextWatcher {
    final SmsCreateMessage activity;

    public void afterTextChanged(Editable editable) {
        Editable value = activity.bigEditText.getText();
        String value3 = activity.bigEditText.getText()
                .toString();
        int value4 = value3.length();
        if (!TextUtils.isEmpty(value3)) {
            // Only the text up to the cursor is tested, so a marker is removed only when it sits
            // immediately left of the cursor. For example, cursor 2 checks indexes 0 to 1 and may
            // delete index 1.
            int selectionStart = activity.bigEditText
                    .getSelectionStart();
            int position = selectionStart - 1;
            String value5 = value3.substring(0, selectionStart);
            if ((value5.endsWith("昵"))
                    && (activity.nickAutoInsert)) {
                value.delete(position, selectionStart);
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    NicknameTextWatcher(SmsCreateMessage smsCreateMessage) {
        super();
        activity = smsCreateMessage;
    }
}
