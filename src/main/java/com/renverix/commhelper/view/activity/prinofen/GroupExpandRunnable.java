/*
 * Background work for one expanded group: it looks up the group at the saved position in
 * groupBeans when it runs, not when it is created, and passes it to
 * PrinofenGroupActivity.expandGroup.
 */
package com.renverix.commhelper.view.activity.prinofen;

final class GroupExpandRunnable implements Runnable {
    
    final GroupExpandListener expandListener;
    private final int position;
    
    GroupExpandRunnable(GroupExpandListener expandListener, int position) {
        this.expandListener = expandListener;
        this.position = position;
    }
    
    @Override
    public final void run() {
        PrinofenGroupActivity.expandGroup(expandListener.activity, expandListener.activity.groupBeans.get(position));
    }
}
