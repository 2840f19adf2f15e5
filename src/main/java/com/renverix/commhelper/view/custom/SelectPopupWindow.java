/*
 * Shows a drop-down list under an anchor view, filled either with categories or with colour-print
 * types, and reports a picked row to an IndexedLookup before closing. The constructor builds the
 * window once from popup_cy_item. Each show method then sets the width from the screen width,
 * attaches an adapter, makes this window the item click handler and opens the popup 20 pixels to
 * the right of the anchor. The initial index given at construction is handed back with every pick.
 */
package com.renverix.commhelper.view.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melvenia.control.bean.Category;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeBean;
import com.renverix.commhelper.components.IndexedLookup;
import com.renverix.commhelper.view.activity.colorprint.adapter.ColorPrintCategoryAdapter;
import com.renverix.commhelper.view.activity.colorprint.adapter.ColorPrintTypeAdapter;

import java.util.ArrayList;

public class SelectPopupWindow extends PopupWindow implements android.widget.AdapterView.OnItemClickListener {
    private final String TAG = SelectPopupWindow.class.getSimpleName();
    private ColorPrintTypeAdapter adapter;
    private Context context;
    private ListView listView;
    private IndexedLookup mListener;
    private int selectedIndex;

    public SelectPopupWindow(Activity activity, IndexedLookup listener, int initialIndex) {
        super(activity);
        // Overwritten by initialIndex below.
        selectedIndex = -1;
        mListener = listener;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectedIndex = initialIndex;
        // The activity is kept as a plain Context and cast back to Activity later to read the
        // display width.
        context = activity;
        View view = View.inflate(activity, R.layout.popup_cy_item, null);
        setContentView(view);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        listView = (ListView) view.findViewById(R.id.cy_type_grouplsit);
        // An empty BitmapDrawable as selector hides the list's pressed highlight, and a non-null
        // window background is needed for a focusable PopupWindow to close on an outside touch on
        // older platform versions.
        listView.setSelector(new BitmapDrawable());
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.SelectAnimation);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            // The listener gets the tapped position and the index given at construction, which
            // nothing here changes.
            mListener.lookup(position, selectedIndex);
        }
        dismiss();
    }

    public final void showCategories(View view, ArrayList<Category> categories) {
        // The popup takes the display width divided by 2.5; for a 1080-pixel-wide display that is
        // 432 pixels.
        setWidth((int) ((float) ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 2.5F));
        // A new category adapter is built on every call, unlike the type adapter below, which is
        // kept and reused.
        ColorPrintCategoryAdapter categoryAdapter = new ColorPrintCategoryAdapter(context);
        categoryAdapter.setCategories(categories);
        categoryAdapter.notifyDataSetChanged();
        listView.setAdapter(categoryAdapter);
        listView.setOnItemClickListener(this);
        super.showAsDropDown(view, 20, 0);
    }

    public final void showColorTypes(View view, ArrayList<ColorPrintTypeBean> types) {
        setWidth((int) ((float) ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 2.5F));
        if (adapter == null) {
            adapter = new ColorPrintTypeAdapter(context);
        } else {
            adapter.notifyDataSetChanged();
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setTypes(types);
        super.showAsDropDown(view, 20, 0);
    }
}
