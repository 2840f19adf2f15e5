/*
 * Copies data from the parent NetBossActivity into GPRSActivity's views each time a load step
 * reports in, choosing the work by flag. Flag 0 copies the flow totals and refreshes the product
 * list, flag 1 fills or hides the recommended-product section, and flag 2 draws the monthly chart.
 * Any other flag does nothing.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.util.netmonitor.ViewInfo;

final class GprsFlowCallback implements SmsLoadCallback {
	
	final GPRSActivity activity;
	
	GprsFlowCallback(GPRSActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onInitFinished(int flag) {
		LogUtils.d(GPRSActivity.TAG, "请求返回=callBack===========flag=" + flag);
		if (flag == 0) {

			// The out-of-plan panel is looked up on first use and shown only when remaining flow
			// is above zero; at zero or below, its visibility is left unchanged.
			if (activity.netBossActivity.remainingFlow > 0) {
				if (activity.emptyView == null) {
					activity.emptyView = activity.findViewById(R.id.layoutOutNet);
				}
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.tvOutNet.setText(TrafficMonitoring.getFromatGprs(activity.netBossActivity.remainingFlow));
			}

			activity.totalFlow = activity.netBossActivity.totalFlow;
			activity.outFlow = activity.netBossActivity.remainingFlow;
			activity.supFlow = activity.netBossActivity.overFlow;

			activity.productAdapter.setProducts(activity.netBossActivity.flowProducts);
			activity.productAdapter.notifyDataSetChanged();
			// The list height is reset after notifyDataSetChanged, so it is measured against the
			// new product rows; refreshFlowView runs after the three flow fields above have been
			// copied.
			ViewInfo.setLvHeight(activity.listView);
			activity.refreshFlowView();

		} else if (flag == 1) {
			// Visibility is decided by bestProducts alone, while the three views are filled from
			// the separate refuel, general and night lists.
			if (ListUtils.isEmpty(activity.netBossActivity.bestProducts)) {
				activity.layoutBestPrudenList.setVisibility(View.GONE);
			} else {
				activity.layoutBestPrudenList.setVisibility(View.VISIBLE);
				activity.bestRefuelView.setProducts(activity.netBossActivity.refuelProducts);
				activity.bestBaseView.setProducts(activity.netBossActivity.generalProducts);
				activity.bestNightView.setProducts(activity.netBossActivity.nightProducts);
			}
		} else if (flag == 2) {
			GPRSActivity.showMonthDetails(activity, activity.netBossActivity.monthData.prmOut.graphViewDataGprs);
		}
	}
}
