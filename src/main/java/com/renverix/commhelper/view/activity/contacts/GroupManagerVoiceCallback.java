/*
 * Voice input callback for the group manager. When recognition returns non-empty text, it formats
 * the text with Utils.format and places it in the activity's dialog input field; empty results are
 * dropped.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.TextUtils;

import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.util.Utils;

final class GroupManagerVoiceCallback implements VoiceInputManager.VoiceResultCallback {
    final GroupManagerItemListener itemListener;

    GroupManagerVoiceCallback(GroupManagerItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public final void onResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            this.itemListener.activity.dialog.setInputText(Utils.format(result));
        }
    }
}
