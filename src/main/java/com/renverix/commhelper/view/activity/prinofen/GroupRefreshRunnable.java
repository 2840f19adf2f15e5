/*
 * Runnable wrapper that refreshes the group list through PrinofenGroupActivity.refreshGroupList
 * for the stored activity.
 */
package com.renverix.commhelper.view.activity.prinofen;

final class GroupRefreshRunnable implements Runnable {

    final PrinofenGroupActivity activity;

    GroupRefreshRunnable(PrinofenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PrinofenGroupActivity.refreshGroupList(activity);
    }
}
