/*
 * Refreshes parts of UserSumInfoActivity when a load finishes, using the type code to tell which
 * data in the activity's netBossParent has arrived. Type 3 refills the package-summary list and
 * resizes its list view. Type 1 builds the best-offer grid from generalProducts plus the
 * activity's own products, skipping any product whose deal_id is already present. Any other code
 * is only logged.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.view.View;

import com.renverix.commhelper.bean.netmonitor.req.BestProduct;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.netmonitor.ViewInfo;

import java.util.ArrayList;

final class UserSumCallback implements SmsLoadCallback {

    UserSumCallback(UserSumInfoActivity userSumInfoActivity) {
        activity = userSumInfoActivity;
    }

    @Override
    public void onInitFinished(int type) {
        LogUtils.d(UserSumInfoActivity.TAG, "请求返回=callBack===========flag=" + type);

        if (type == 3)// for product
        {
            // The adapter receives the sumInfoItems list itself, and the list height is
            // recalculated only after the adapter has been notified.
            activity.productAdapter.setItems(activity.netBossParent.sumInfoItems);
            activity.productAdapter.notifyDataSetChanged();
            ViewInfo.setLvHeight(activity.productListView);
        } else if (type == 1)// for 最划算套餐
        {
            // The section is shown only when bestProducts has items, although the grid is filled
            // from generalProducts and products.
            if (!ListUtils.isEmpty(activity.netBossParent.bestProducts)) {
                activity.bestPrudenLayout.setVisibility(View.VISIBLE);
                ArrayList<BestProduct> allBest = new ArrayList<BestProduct>();
                allBest.addAll(activity.netBossParent.generalProducts);

                // dealIdSet is shared with the activity and rebuilt here, so afterwards it holds
                // exactly the ids of generalProducts; ids from products are never added to it.
                activity.dealIdSet.clear();
                for (BestProduct best : activity.netBossParent.generalProducts) {
                    activity.dealIdSet.add(best.deal_id);
                }

                if (activity.products != null && activity.products.size() > 0) {

                    // Example: generalProducts with ids 1 and 2 and products with ids 2 and 3 give
                    // allBest = 1, 2, 3. Because the set is not updated inside this loop, two
                    // entries of products that share an id are both added.
                    for (BestProduct temp : activity.products) {
                        if (!activity.dealIdSet.contains(temp.deal_id))
                        {
                            allBest.add(temp);
                        }
                    }
                }

                activity.bestProductsView.setProducts(allBest);

                // Only the inner 4G layout depends on allBest; the outer layout stays visible even
                // when allBest is empty.
                if (ListUtils.isEmpty(allBest)) {
                    activity.netBest4GLayout.setVisibility(View.GONE);
                } else {
                    activity.netBest4GLayout.setVisibility(View.VISIBLE);
                }
            } else {
                activity.bestPrudenLayout.setVisibility(View.GONE);
            }
        }
    }

    private final UserSumInfoActivity activity;
}
