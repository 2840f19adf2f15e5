/*
 * Once a request answers, reloads user info on the activity reached through the outer
 * RingBoxClickListener, ignoring the result itself.
 */
package com.renverix.commhelper.view.activity.ringtone;

final class RingBoxRefreshCallback implements com.cmsc.cmmusic.common.ResultListener<com.cmsc.cmmusic.common.model.Result>
{

    final NationwideMyRingBoxActivity.RingBoxClickListener outer;

    RingBoxRefreshCallback(NationwideMyRingBoxActivity.RingBoxClickListener ringboxclicklistener)
    {
        outer = ringboxclicklistener;
    }

    public final void onResult(com.cmsc.cmmusic.common.model.Result result)
    {
        outer.activity.loadUserInfo();
    }
}
