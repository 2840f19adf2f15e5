/*
 * Marks the tapped row as selected in the ring box adapter; taps made while ringAdapter is still
 * null are ignored.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;
import android.widget.AdapterView;

final class MyRingBoxItemClickListener implements AdapterView.OnItemClickListener
{

    final NationwideMyRingBoxActivity activity;

    MyRingBoxItemClickListener(NationwideMyRingBoxActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(activity.ringAdapter != null)
            activity.ringAdapter.setSelectedPosition(i);
    }
}
