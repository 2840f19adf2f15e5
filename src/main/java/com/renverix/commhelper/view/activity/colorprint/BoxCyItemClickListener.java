/*
 * Handles taps in BoxCyActivity's more menu: the first entry is handed to the activity, and the
 * second opens ColorPrintMyActivity.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BoxCyItemClickListener implements AdapterView.OnItemClickListener {

    final BoxCyActivity activity;

    BoxCyItemClickListener(BoxCyActivity boxCyActivity)
    {
        activity = boxCyActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
	    if(position==0){
	    	BoxCyActivity.handleFirstMoreItem(activity);
	    } else if (position == 1) {
			Intent intent = new Intent(activity, ColorPrintMyActivity.class);
			activity.startActivity(intent);
		}
        // This runs for every position, including those past 1, so any tap closes the menu.
        activity.moreMenu.dismiss();
    }
}
