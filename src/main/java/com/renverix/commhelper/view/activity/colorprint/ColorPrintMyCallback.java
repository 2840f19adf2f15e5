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
     * On success, entry i is removed from the local list. On failure, the list is left as it was.
     */
    @Override
    public final void onStatusChanged(int i, boolean flag)
    {
        if(flag)
        {
            ToastUtil2.showLong("删除成功");
            activity.factory.deleteCaiyinCallback(i);
        } else
        {
            ToastUtil2.showLong("删除失败");
        }
    }

    @Override
    public final void onFinished(boolean flag)
    {
        // After a successful finish, it reloads with type 3 and empty arguments.
        if(flag)
            activity.requester.submitRequestByType(3, "", "");
    }

    /**
     * Each loader replaces the factory list and then rebinds the adapter, so the adapter always
     * shows the latest load.
     */
    @Override
    public final void onDiyLoaded(ArrayList<MyDIYCRS> mydiycrses)
    {
    	System.out.println("-------->我的彩印 size = "+mydiycrses.size());
        activity.factory.updateList(mydiycrses);
        activity.adapter.setFactory(activity.factory);
    }

    @Override
    public final void onFavoritesLoaded(ArrayList<MyFavoriteCRS> myfavoritecrses)
    {
        activity.factory.updateList(myfavoritecrses);
        activity.adapter.setFactory(activity.factory);
    }

    @Override
    public final void onPaidCrsLoaded(ArrayList<MyPaidCRS> mypaidcrses)
    {
    	System.out.println("-------->我的彩印 size = "+mypaidcrses.size());
        activity.factory.updateList(mypaidcrses);
        activity.adapter.setFactory(activity.factory);
    }
}
