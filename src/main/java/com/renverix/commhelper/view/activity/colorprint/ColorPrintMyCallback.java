/*
 * Routes results from the request layer into ColorPrintMyActivity, reading its factory, adapter
 * and requester fields directly. A delete outcome shows a toast and, on success, removes the entry
 * from the factory. A finished request triggers a follow-up request. Each loaded list (DIY,
 * favorites, paid) replaces the factory's list, and then the factory is handed back to the
 * adapter.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.melvenia.control.bean.MyDIYCRS;
import com.melvenia.control.bean.MyFavoriteCRS;
import com.melvenia.control.bean.MyPaidCRS;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

final class ColorPrintMyCallback extends CrsCallbackAdapter {
    final ColorPrintMyActivity activity;

    ColorPrintMyCallback(ColorPrintMyActivity colorPrintMyActivity)
    {
        activity = colorPrintMyActivity;
    }

    /**
     * On success, the entry at position is removed from the local list. On failure, the list is
     * left as it was.
     */
    @Override
    public final void onStatusChanged(int position, boolean success)
    {
        if(success)
        {
            ToastUtil2.showLong("删除成功");
            activity.factory.deleteCaiyinCallback(position);
        } else
        {
            ToastUtil2.showLong("删除失败");
        }
    }

    @Override
    public final void onFinished(boolean success)
    {
        // Only on success does it submit request type 3 with two empty strings. On failure nothing
        // more is requested.
        if(success)
            activity.requester.submitRequestByType(3, "", "");
    }

    @Override
    public final void onDiyLoaded(ArrayList<MyDIYCRS> diyList)
    {
    	// diyList must be non-null here, because size() is called on it before updateList.
    	System.out.println("-------->我的彩印 size = "+diyList.size());
        activity.factory.updateList(diyList);
        // Setting the factory on the adapter again after updateList is how the adapter receives
        // the new list. The favorites and paid handlers repeat the same pair of calls.
        activity.adapter.setFactory(activity.factory);
    }

    @Override
    public final void onFavoritesLoaded(ArrayList<MyFavoriteCRS> favoriteList)
    {
        activity.factory.updateList(favoriteList);
        activity.adapter.setFactory(activity.factory);
    }

    @Override
    public final void onPaidCrsLoaded(ArrayList<MyPaidCRS> paidList)
    {
    	System.out.println("-------->我的彩印 size = "+paidList.size());
        activity.factory.updateList(paidList);
        activity.adapter.setFactory(activity.factory);
    }
}
