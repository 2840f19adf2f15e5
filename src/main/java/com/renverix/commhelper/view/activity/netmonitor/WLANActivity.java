/*
 * WLAN sub-page of NetBossActivity. It shows the parent's specialProducts in a list, links two
 * recommended-product views to the parent and registers a WlanCallback as the parent's flow
 * listener. showMonthDetails draws a monthly chart, creating its views and adapter on first use.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.netmonitor.adapter.UserProductAdapter;
import com.renverix.commhelper.view.custom.BestNetProductsView;
import com.renverix.commhelper.view.custom.chart.ChartView;
import com.renverix.commhelper.view.custom.graph.MonthItemView;
import com.renverix.commhelper.view.custom.month.MonthAdapter;
import com.renverix.commhelper.view.custom.chart.MonthChartView;

public class WLANActivity extends BaseActivity {
	
	static final String TAG = WLANActivity.class.getSimpleName();
	
	View bestPrudenLayout;
	ListView listView;
	BestNetProductsView publicBest, schoolBest;
	LinearLayout monthList;
	NetBossActivity netBossParent;
	UserProductAdapter productAdapter;
	MonthAdapter monthAdapter;
	View monthDetails;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_wlan);
		netBossParent = (NetBossActivity)getParent();
		initView();
	}
	
	private void initView() {
		listView = (ListView)findViewById(R.id.lvProductListWlan);
		publicBest = (BestNetProductsView)findViewById(R.id.bestWlanPublic);
		schoolBest = (BestNetProductsView)findViewById(R.id.bestWlanSchool);
		publicBest.setBossActivity(netBossParent);
		schoolBest.setBossActivity(netBossParent);
		productAdapter = new UserProductAdapter(this, netBossParent.specialProducts);
		listView.setAdapter(productAdapter);
		bestPrudenLayout = findViewById(R.id.layoutBestPrudenList);
		
		netBossParent.setFlowListener(new WlanCallback(this));
	}
	
	/**
	 * 显示按月明细图表，没有数据时隐藏明细区域
	 */
	static void showMonthDetails(WLANActivity activity, MonthItemView.MonthData[] points) {
		// Views are looked up once and kept in the activity's fields, so later calls reuse them.
		if (activity.monthList == null) {
			activity.monthList = (LinearLayout)activity.findViewById(R.id.gvMonthList);
		}
		if (activity.monthDetails == null) {
			activity.monthDetails = activity.findViewById(R.id.includeMonthDetails);
		}
		// Null or empty points hide the whole details area instead of drawing an empty chart.
		if (points != null && points.length != 0) {
			activity.monthDetails.setVisibility(View.VISIBLE);
			// The adapter is made once and refilled on later calls, but a new chart view is built
			// each time after the old one is removed from the container.
			if (activity.monthAdapter == null) {
				activity.monthAdapter = new MonthAdapter(points);
			} else {
				activity.monthAdapter.setItems(points);
			}
			activity.monthList.removeAllViews();
			ChartView chartView = new MonthChartView(activity);
			chartView.applyDefaultStyle();
			chartView.applyDefaultScale();
			chartView.setAdapter(activity.monthAdapter);
			activity.monthList.addView(chartView);
		} else {
			activity.monthDetails.setVisibility(View.GONE);
		}
	}
	
}
