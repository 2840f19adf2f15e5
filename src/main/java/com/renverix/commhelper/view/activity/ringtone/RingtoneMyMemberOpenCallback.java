/*
 * Closes the activity reached through the parent member callback as soon as the open-membership
 * request returns, whatever the result, including null.
 */
package com.renverix.commhelper.view.activity.ringtone;

final class RingtoneMyMemberOpenCallback implements com.cmsc.cmmusic.common.ResultListener<com.cmsc.cmmusic.common.model.Result>
{
    final RingtoneMyMemberCallback parent;

    RingtoneMyMemberOpenCallback(RingtoneMyMemberCallback ringtoneMyMemberCallback)
    {
        parent = ringtoneMyMemberCallback;
    }

    @Override
    public void onResult(com.cmsc.cmmusic.common.model.Result result)
    {
        parent.activity.finish();
    }
}
