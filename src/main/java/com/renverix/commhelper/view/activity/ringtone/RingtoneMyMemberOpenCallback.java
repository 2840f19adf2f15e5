package com.renverix.commhelper.view.activity.ringtone;

/**
 * Closes the screen whenever the open request reports back, whatever the result, even null.
 */
final class RingtoneMyMemberOpenCallback implements com.cmsc.cmmusic.common.ab<com.cmsc.cmmusic.common.a.z>
{
    final RingtoneMyMemberCallback parent;

    RingtoneMyMemberOpenCallback(RingtoneMyMemberCallback ringtoneMyMemberCallback)
    {
        parent = ringtoneMyMemberCallback;
    }

    @Override
    public void a(com.cmsc.cmmusic.common.a.z result)
    {
        parent.activity.finish();
    }
}
