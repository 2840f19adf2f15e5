/*
 * Main-thread step after a successful member query. It replaces the activity content with a new
 * OpenMemberView and copies the query's club user infos into the originating view's order policy.
 * Only then does it pass that policy to the new view.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;

final class UpgradeResultRunnable implements Runnable {

    UpgradeResultRunnable(UpgradeThread owner, com.cmsc.cmmusic.common.model.MemberOpenPolicy result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        OpenMemberView  view = new OpenMemberView(this.owner.owner.owner.activity, new Bundle());
        this.owner.owner.owner.activity.setContentView(view);
        this.owner.owner.owner.request.setClubUserInfos(this.result.getClubUserInfos());
        view.setOrder(this.owner.owner.owner.request);
     }

    final UpgradeThread owner;
    private final com.cmsc.cmmusic.common.model.MemberOpenPolicy result;
}
