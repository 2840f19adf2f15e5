/*
 * Passes the long-pressed row position straight to the activity's delete dialog. It returns true
 * so the long press is consumed and no item click follows.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;
import android.widget.AdapterView;

final class NationwideMyRingBoxItemLongClickListener implements AdapterView.OnItemLongClickListener
{

    final NationwideMyRingBoxActivity activity;

    NationwideMyRingBoxItemLongClickListener(NationwideMyRingBoxActivity nationwideMyRingBoxActivity)
    {
        activity = nationwideMyRingBoxActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.showDeleteDialog(position);
        return true;
    }
}
