/*
 * Handles OpenMvMonthView's "了解咪咕特级会员" button by showing a progress dialog and starting
 * SubscribeThread, which hides the dialog.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class SubscribeClickListener implements View.OnClickListener {
	
	final OpenMvMonthView owner;
	
    SubscribeClickListener(OpenMvMonthView owner)
    {
        super();
        this.owner = owner;
    }

    public final void onClick(View view)
    {
    	owner.activity.showProgress("请稍候...");
    	
    	new SubscribeThread(this).start();
    }
}
