/*
 * Scrolls the directory fragment's expandable list to the position reported by a business-card
 * list helper; the body matches SecondSelectionCallback.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.custom.BusinessCardListHelper;

final class FirstSelectionCallback implements BusinessCardListHelper.OnPositionChangeListener
{
    FirstSelectionCallback(DirectoryDefaultFragment directoryDefaultFragment)
    {
    	fragment=directoryDefaultFragment;
    }

    @Override
    public void onPositionChange(int position)
    {
        fragment.expandableListView.setSelection(position);
    }
    
    final DirectoryDefaultFragment fragment;
}
