package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;
import android.widget.AdapterView;

final class ColorPrintMyFilterClickListener implements AdapterView.OnItemClickListener {

    final ColorPrintMyActivity activity;
    
    ColorPrintMyFilterClickListener(ColorPrintMyActivity colorPrintMyActivity)
    {
        activity = colorPrintMyActivity;
    }

    /**
     * The position picks both the title and the list to load, so menuItems order must match
     * loadList's indices.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.titleView.setText(activity.menuItems[position]);
        activity.factory.loadList(position);
        activity.menuPopup.dismiss();
    }
}
