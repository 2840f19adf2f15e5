/*
 * Runs on the UI thread after a successful member query. It replaces the screen with a new
 * OpenMemberView, copies the queried club user infos into the owner's request, and hands that
 * request to the view.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;

import com.cmsc.cmmusic.common.model.MemberOpenPolicy;

final class OpenMvMonthPostRunnable implements Runnable
{

    OpenMvMonthPostRunnable(OpenMvMonthRequestThread thread, MemberOpenPolicy memberOpenPolicy)
    {
        super();
        this.thread = thread;
        result = memberOpenPolicy;
    }

    public final void run()
    {
        OpenMemberView memberView = new OpenMemberView(thread.listener.owner.activity, new Bundle());
        thread.listener.owner.activity.setContentView(memberView);
        // The club user infos are copied before setOrder, so the order handed over already carries
        // them.
        thread.listener.owner.request.setClubUserInfos(result.getClubUserInfos());
        memberView.setOrder(thread.listener.owner.request);
    }

    final OpenMvMonthRequestThread thread;
    private final MemberOpenPolicy result;
}
