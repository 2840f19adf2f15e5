/*
 * Copies the chat log through the activity on a long click, then returns false so the long press
 * is not reported as consumed.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

final class SmsChatLongClickListener implements View.OnLongClickListener {

    final SmsChatActivity activity;

    SmsChatLongClickListener(final SmsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.CopyChatLog();
        return false;
    }

}
