/*
 * Empties the activity's search box when tapped; setting the text also fires any text watchers on
 * that box.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

final class NationPrsentRingClearClickListener implements View.OnClickListener
{
    final NationPrsentRingActivity activity;

    NationPrsentRingClearClickListener(NationPrsentRingActivity nationPrsentRingActivity)
    {
        activity = nationPrsentRingActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.searchEdit.setText("");
    }
}
