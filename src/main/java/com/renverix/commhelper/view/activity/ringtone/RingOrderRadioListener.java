/*
 * Switches the order form between modes as the radio selection changes. The added and cover
 * choices both clear the chosen contact text and phone numbers and show the linear layout. The
 * present choice shows the relative layout instead.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;
import android.widget.RadioGroup;

final class RingOrderRadioListener implements RadioGroup.OnCheckedChangeListener {
    final Ring_OrderActivity activity;

    RingOrderRadioListener(Ring_OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.addedRadio.getId() == checkedId) {
            activity.objectView.setText(null);
            // The size check only skips clearing a list that is already empty; the result is the
            // same either way.
            if (activity.phoneNumbers.size() > 0) {
                activity.phoneNumbers.clear();
            }
            activity.linearLayout.setVisibility(View.VISIBLE);
            activity.relativeLayout.setVisibility(View.GONE);
        } else if (activity.coverRadio.getId() == checkedId) {
            activity.objectView.setText(null);
            if (activity.phoneNumbers.size() > 0) {
                activity.phoneNumbers.clear();
            }
            activity.linearLayout.setVisibility(View.VISIBLE);
            activity.relativeLayout.setVisibility(View.GONE);
        } else if (activity.presentRadio.getId() == checkedId) {
            // Present leaves objectView and phoneNumbers as they are; only choosing added or cover
            // clears them.
            activity.linearLayout.setVisibility(View.GONE);
            activity.relativeLayout.setVisibility(View.VISIBLE);
        }
    }
}
