/*
 * Updates WLANActivity when a load finishes, choosing the work by type code. Code 0 refreshes the
 * special-products list. Code 1 fills the public and campus best-offer views. Code 2 opens the
 * monthly WLAN usage details taken from netBossParent.monthData. Any other code only writes the
 * log lines.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.view.View;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.netmonitor.ViewInfo;

final class WlanCallback implements SmsLoadCallback {
    WlanCallback(WLANActivity mWLANActivity) {
        activity = mWLANActivity;
    }

    @Override
    public void onInitFinished(int type) {
        // wlanProducts.size() is read before any type check, so wlanProducts must be non-null on
        // every call, whatever the type.
        LogUtils.d(WLANActivity.TAG, "请求返回=callBack===========mBestProducts=" + activity.netBossParent.wlanProducts.size());
        LogUtils.d(WLANActivity.TAG, "请求返回=callBack===========flag=" + type);

        if (type == 0)// for product
        {
            activity.productAdapter.setProducts(activity.netBossParent.specialProducts);
            activity.productAdapter.notifyDataSetChanged();
            ViewInfo.setLvHeight(activity.listView);
        } else if (type == 1)
        {
            // The section hides only when both lists are empty. If just one list has items, both
            // views still receive their list, so one of them may get an empty list.
            if (ListUtils.isEmpty(activity.netBossParent.wlanProducts) && ListUtils.isEmpty(activity.netBossParent.campusProducts)) {
                activity.bestPrudenLayout.setVisibility(View.GONE);
            } else {
                activity.bestPrudenLayout.setVisibility(View.VISIBLE);
                activity.publicBest.setProducts(activity.netBossParent.wlanProducts);
                activity.schoolBest.setProducts(activity.netBossParent.campusProducts);
            }
        } else if (type == 2)
        {
            WLANActivity
                    .showMonthDetails(activity, activity.netBossParent.monthData.prmOut.graphViewDataWLAN);
        }
    }

    private final WLANActivity activity;
}
