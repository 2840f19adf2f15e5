package com.cmsc.cmmusic.common;

import android.os.Bundle;

import com.cmsc.cmmusic.common.model.MemberOpenPolicy;

final class OpenMvMonthPostRunnable implements Runnable
{

    OpenMvMonthPostRunnable(OpenMvMonthRequestThread openmvmonthrequestthread, MemberOpenPolicy memberOpenPolicy)
    {
        super();
        thread = openmvmonthrequestthread;
        result = memberOpenPolicy;
    }

    public final void run()
    {
        OpenMemberView openmemberview = new OpenMemberView(thread.listener.owner.activity, new Bundle());
        thread.listener.owner.activity.setContentView(openmemberview);
        thread.listener.owner.request.setClubUserInfos(result.getClubUserInfos());
        openmemberview.setOrder(thread.listener.owner.request);
    }

    final OpenMvMonthRequestThread thread;
    private final MemberOpenPolicy result;
}
