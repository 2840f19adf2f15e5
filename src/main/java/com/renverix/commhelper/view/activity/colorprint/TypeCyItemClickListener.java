/*
 * Item listener for TypeCyActivity's category list. Its handler is empty, so tapping a category
 * does nothing; it only holds the activity.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;
import android.widget.AdapterView;

final class TypeCyItemClickListener implements AdapterView.OnItemClickListener {

    final TypeCyActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    }

    TypeCyItemClickListener(TypeCyActivity typeCyActivity)
    {
        activity = typeCyActivity;
    }
}
