package com.renverix.commhelper.view.activity.ringtone;

final class MemberOpenCallback implements com.cmsc.cmmusic.common.ab<com.cmsc.cmmusic.common.a.z>
{

    final MemberCheckCallback parent;

    MemberOpenCallback(MemberCheckCallback checkCallback)
    {
        parent = checkCallback;
    }

    /**
     * Closes the ring box screen once the open request reports back, regardless of the result.
     */
    public final void a(com.cmsc.cmmusic.common.a.z result)
    {
        parent.activity.finish();
    }
}
