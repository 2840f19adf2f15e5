package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;
import android.widget.AdapterView;

final class TypeCyItemClickListener implements AdapterView.OnItemClickListener {

    final TypeCyActivity activity;

    /**
     * Clicking a category row does nothing.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    }

    TypeCyItemClickListener(TypeCyActivity typecyactivity)
    {
        activity = typecyactivity;
    }
}
