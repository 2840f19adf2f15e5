/*
 * Checks the member-open status reply. When its code is "100100", it starts opening membership
 * over the network with a callback that closes the activity once that finishes. Any other code, or
 * a null reply, does nothing.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;

final class RingtoneMyMemberCallback implements LoadTask.RingtoneCallback
{
    final RingtoneMyActivity activity;

    RingtoneMyMemberCallback(RingtoneMyActivity ringtoneMyActivity)
    {
        activity = ringtoneMyActivity;
    }

    @Override
    public void onFinish(Object result)
    {
        com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp rsp = (com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp)result;
        if (rsp != null)
        {
            if ("100100".equals(rsp.getResCode()))
            {
                NationRingtoneUtil.openMemberByNet(activity, false,
                        new RingtoneMyMemberOpenCallback(this));
            }
        }
    }
}
