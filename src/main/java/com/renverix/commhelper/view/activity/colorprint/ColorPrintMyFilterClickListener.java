package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;
import android.widget.AdapterView;

final class ColorPrintMyFilterClickListener implements AdapterView.OnItemClickListener {

    final ColorPrintMyActivity activity;
    
    ColorPrintMyFilterClickListener(ColorPrintMyActivity colorprintmyactivity)
    {
        activity = colorprintmyactivity;
    }

    /**
     * Position i picks both the title and the list to load, so menuItems order must match
     * loadList's indices.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        activity.titleView.setText(activity.menuItems[i]);
        activity.factory.loadList(i);
        activity.menuPopup.dismiss();
    }
}
