/*
 * Once the membership-open request answers, finishes the ring box activity reached through the
 * parent check callback, whatever the result holds.
 */
package com.renverix.commhelper.view.activity.ringtone;

final class MemberOpenCallback implements com.cmsc.cmmusic.common.ResultListener<com.cmsc.cmmusic.common.model.Result>
{

    final MemberCheckCallback parent;

    MemberOpenCallback(MemberCheckCallback checkCallback)
    {
        parent = checkCallback;
    }

    public final void onResult(com.cmsc.cmmusic.common.model.Result result)
    {
        parent.activity.finish();
    }
}
