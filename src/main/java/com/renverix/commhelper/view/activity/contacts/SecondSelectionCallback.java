/*
 * Scrolls the directory fragment's expandable list to the position a business-card list helper
 * reports; the body matches FirstSelectionCallback.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.custom.BusinessCardListHelper;

final class SecondSelectionCallback implements BusinessCardListHelper.OnPositionChangeListener
{
    SecondSelectionCallback(DirectoryDefaultFragment directoryDefaultFragment)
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
