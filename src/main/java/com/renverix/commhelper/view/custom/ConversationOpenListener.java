/*
 * Opens the SMS chat screen for one phone from the popup. The click dismisses the popup, builds a
 * ConversationInfo through SmsUtil.turnSmsChat and passes it as the CONVERSATIONINFO extra.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.sms.SmsChatActivity;

final class ConversationOpenListener
  implements android.view.View.OnClickListener
{
    private final String phone;
    private final Context context;
    private final String displayName;
    final SmsPopupView owner;

    /**
     * The phone, context and name are captured here, so later changes to the popup's phone do not
     * affect this listener.
     */
    ConversationOpenListener(SmsPopupView owner, String phone, Context context, String displayName)
    {
        this.owner = owner;
        this.phone = phone;
        this.context = context;
        this.displayName = displayName;
    }

    public final void onClick(View view)
    {
        // A null or empty phone makes the click do nothing and leaves the popup open.
        if(phone != null && !"".equals(phone))
        {
            owner.dismissPopup();
            ConversationInfo conversationinfo = SmsUtil.turnSmsChat(context, phone, displayName);
            Intent intent = new Intent(context, SmsChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("CONVERSATIONINFO", conversationinfo);
            context.startActivity(intent);
        }
    }
}
