/*
 * Asks the chat handler to recheck the input box height on edits. It sends an immediate message 9
 * before each change and a delayed one 200 ms after it, so the check also runs once the new text
 * has had time to lay out. Both sends are skipped while the activity has no handler.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextWatcher;

final class SmsChatInputWatcher implements TextWatcher {

    final SmsChatActivity activity;

    SmsChatInputWatcher(final SmsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.handler != null) {
            activity.handler.sendEmptyMessageDelayed(9, 200);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(9);
        }
    }

}
