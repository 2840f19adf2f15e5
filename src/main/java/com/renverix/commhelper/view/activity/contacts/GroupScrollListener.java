/*
 * Scroll listener for the group fragment; both of its callbacks have empty bodies, so scrolling
 * triggers no action through it.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.widget.AbsListView;

final class GroupScrollListener implements AbsListView.OnScrollListener
{
    GroupScrollListener(DirectoryGroupFragment directoryGroupFragment)
    {
        fragment = directoryGroupFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState){
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
    
    final DirectoryGroupFragment fragment;
}
