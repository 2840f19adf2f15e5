/*
 * Handles the buttons of the SMS popup's bottom bar by checking the clicked view's id against each
 * button in turn, acting on fields of the owning SmsPopupView. Closing, calling and replying
 * dismiss the popup and clear its item list. When a message id is set, they also mark that message
 * read and log a statistic. Delete swaps in a confirm bar: its ok button deletes the message and
 * its cancel button brings back the normal bar.
 */
package com.renverix.commhelper.view.custom;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.netmonitor.NetBossActivity;

import java.util.HashSet;
import java.util.Set;

final class BottomBarClickListener
  implements android.view.View.OnClickListener
{
    final SmsPopupView owner;

    BottomBarClickListener(SmsPopupView owner)
    {
        this.owner = owner;
    }

    public final void onClick(View view)
    {
        // The checks are separate ifs, but a view has a single id, so at most one branch runs per
        // click.
        if(view.getId() == R.id.close)
        {
            owner.dismissPopup();
            owner.popupItems.clear();
            if(!StringOperate.isEmpty(owner.messageId))
            {
                SmsUtil.updateOneInfoReadStatus(owner.messageId, owner.context);
                StatisiticUtil.functiontSatistics(owner.context, "sms_mms_set_sms_read");
            }
        }
        if(view.getId() == R.id.layout_call_phone)
        {
            owner.dismissPopup();
            owner.popupItems.clear();
            SmsUtil.callPhone(owner.context, owner.phone);
            if(!StringOperate.isEmpty(owner.messageId))
            {
                SmsUtil.updateOneInfoReadStatus(owner.messageId, owner.context);
                StatisiticUtil.functiontSatistics(owner.context, "sms_mms_set_sms_read");
            }
        }
        if(view.getId() == R.id.del)
        {
            // The normal bar is swapped for the delete-confirm bar.
            owner.bottomLayout.setVisibility(View.GONE);
            owner.bottomDelLayout.setVisibility(View.VISIBLE);
        }
        if(view.getId() == R.id.cancel)
        {
            owner.bottomLayout.setVisibility(View.VISIBLE);
            owner.bottomDelLayout.setVisibility(View.GONE);
        }
        // Confirming puts the normal bar back before dismissing; nothing is deleted when no
        // message id is set.
        if(view.getId() == R.id.ok)
        {
            owner.bottomLayout.setVisibility(View.VISIBLE);
            owner.bottomDelLayout.setVisibility(View.GONE);
            owner.dismissPopup();
            owner.popupItems.clear();
            if(!StringOperate.isEmpty(owner.messageId))
                SmsUtil.deleteSmsByOne(owner.messageId, owner.context);
        }
        if(view.getId() == R.id.input_commit)
        {
            // The reply text is read before dismissPopup and cleared only after sending, so the
            // typed text is what goes out.
            String s = owner.inputEdit.getText().toString();
            owner.dismissPopup();
            owner.popupItems.clear();
            // The reply goes to a one-element set holding only the popup's current phone.
            Set<String> set = new HashSet<String>();
            set.add(owner.phone);
            SmsUtil.sendJustSms("", set, s, owner.context);
            owner.inputEdit.setText("");
            if(!StringOperate.isEmpty(owner.messageId))
            {
                SmsUtil.updateOneInfoReadStatus(owner.messageId, owner.context);
                StatisiticUtil.functiontSatistics(owner.context, "sms_mms_set_sms_read");
            }
        }
        if(view.getId() == R.id.btnSelectNet)
        {
            Intent intent = new Intent(owner.context, NetBossActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.context.startActivity(intent);
            owner.dismissPopup();
            owner.popupItems.clear();
        }
    }
}
