/*
 * When a group is expanded, loads that group's data on a new background thread through
 * GroupExpandRunnable, but only if groupBeans exists and the position lies inside it; each
 * expansion starts its own thread.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    
    final PrinofenGroupActivity activity;
    
    GroupExpandListener(PrinofenGroupActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onGroupExpand(int groupPosition) {
        if (activity.groupBeans != null) {
            if (activity.groupBeans.size() > groupPosition) {
                new Thread(new GroupExpandRunnable(this, groupPosition)).start();
            }
        }
    }
}
