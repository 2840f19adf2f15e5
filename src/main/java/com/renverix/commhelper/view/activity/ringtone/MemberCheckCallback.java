/*
 * Checks an open-status response. Only when its result code equals "100100" does it start opening
 * membership over the network, with a MemberOpenCallback that finishes the activity once that
 * request answers.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;

final class MemberCheckCallback implements LoadTask.RingtoneCallback
{

    final NationwideMyRingBoxActivity activity;

    MemberCheckCallback(NationwideMyRingBoxActivity activity)
    {
        this.activity = activity;
    }

    public final void onFinish(Object obj)
    {
        com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp rsp = (com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp)obj;
        // A null response or any other code does nothing.
        if(rsp != null && "100100".equals(rsp.getResCode()))
            NationRingtoneUtil.openMemberByNet(activity, false, new MemberOpenCallback(this));
    }
}
