/*
 * Receives loaded categories for BoxCyActivity, stores them in its data store and refreshes the
 * subject popup with them. A list that ListUtils reports empty leaves both the store and the popup
 * untouched.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.melvenia.control.bean.Category;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.util.ListUtils;

import java.util.ArrayList;

final class BoxCategoryCallback extends CrsCallbackAdapter{
    final BoxCyActivity activity;

    BoxCategoryCallback(BoxCyActivity boxCyActivity)
    {
        activity = boxCyActivity;
    }

    @Override
    public final void onCategoriesLoaded(ArrayList<Category> categories)
    {
        if(!ListUtils.isEmpty(categories))
        {
            activity.cyDataStore.setCategories(categories);
            // The popup is fed from the data store's getter, not the argument, so it shows
            // whatever the store holds after setCategories.
            activity.subjectPopup.showCategories(activity.imageTab, activity.cyDataStore.getCategories());
            activity.subjectPopup.update();
        }
    }
}
