/*
 * On a long press, opens the delete dialog, records the pressed row as deletePosition and then
 * refreshes the dialog.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;
import android.widget.AdapterView;

final class MyRingBoxItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final MyRingBoxActivity activity;

    MyRingBoxItemLongClickListener(MyRingBoxActivity myRingBoxActivity)
    {
        activity = myRingBoxActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.showDeleteDialog();
        // Must be set before updateDeleteDialog runs; the delete dialog listener later reads it to
        // pick the item to remove.
        activity.deletePosition = position;
        activity.updateDeleteDialog();

        return true;
    }
}
