/*
 * Moves the popup's message pager one page forward and marks messages read. These are the message
 * at owner.currentIndex and the one named by owner.messageId, each only when its id string is
 * non-empty.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;

final class NextPageClickListener implements android.view.View.OnClickListener
{
    final SmsPopupView owner;

    NextPageClickListener(SmsPopupView owner)
    {
        this.owner = owner;
    }

    public final void onClick(View view)
    {
        owner.adPager.setCurrentItem(owner.currentIndex + 1);
        String s = String.valueOf(owner.messages.get(owner.currentIndex).getId());
        if (!StringOperate.isEmpty(s))
            SmsUtil.updateOneInfoReadStatus(s, owner.context);
        if (!StringOperate.isEmpty(owner.messageId))
            SmsUtil.updateOneInfoReadStatus(owner.messageId, owner.context);
    }
}
