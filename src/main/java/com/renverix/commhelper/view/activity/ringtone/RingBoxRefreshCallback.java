package com.renverix.commhelper.view.activity.ringtone;

final class RingBoxRefreshCallback implements com.cmsc.cmmusic.common.ab<com.cmsc.cmmusic.common.a.z>
{

    final NationwideMyRingBoxActivity.RingBoxClickListener outer;

    RingBoxRefreshCallback(NationwideMyRingBoxActivity.RingBoxClickListener ringboxclicklistener)
    {
        outer = ringboxclicklistener;
    }

    /**
     * Reloads user info after the request returns, whatever the result holds.
     */
    public final void a(com.cmsc.cmmusic.common.a.z result)
    {
        outer.activity.loadUserInfo();
    }
}
