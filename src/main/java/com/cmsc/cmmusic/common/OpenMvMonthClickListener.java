/*
 * Handles the open-membership button on OpenMvMonthView by showing a progress dialog and starting
 * OpenMvMonthRequestThread, which hides the dialog when it is done.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class OpenMvMonthClickListener implements View.OnClickListener
{

    OpenMvMonthClickListener(OpenMvMonthView owner)
    {
        super();
        this.owner = owner;
    }

    public final void onClick(View view)
    {
    	owner.activity.showProgress("请稍候...");
    	new OpenMvMonthRequestThread(this).start();
    }

    final OpenMvMonthView owner;
}
