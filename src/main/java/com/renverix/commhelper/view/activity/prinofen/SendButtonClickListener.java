/*
 * Sends whatever text is in the chat input box through the activity's sendChatMessage, the same
 * call used to resend a message; empty text is passed on as is.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;

final class SendButtonClickListener implements View.OnClickListener {
    
    final PrinofenChatActivity activity;
    
    SendButtonClickListener(PrinofenChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        String msg = activity.contentEdit.getText().toString();
        // 发送消息
        activity.sendChatMessage(msg);
    }
}
