package com.renverix.commhelper.view.activity.contacts;

import android.widget.AbsListView;

/**
 * Both callbacks are empty, so registering this listener changes nothing while scrolling.
 */
final class GroupScrollListener implements AbsListView.OnScrollListener
{
    GroupScrollListener(DirectoryGroupFragment directoryGroupFragment)
    {
        fragment = directoryGroupFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt){
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
    }
    
    final DirectoryGroupFragment fragment;
}
