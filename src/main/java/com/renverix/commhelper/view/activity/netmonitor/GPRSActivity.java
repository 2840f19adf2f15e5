/*
 * Shows the mobile-data page inside a NetBossActivity parent: over-quota or remaining traffic, the
 * user's current data products, and a detail or top-up screen when a product is tapped. Product
 * data is read from the parent's fields (flowProducts, bestProducts, refuelDealIds). Entries not
 * found there are fetched through the parent's presenter, which calls back onSuccess with request
 * type 11 (top-up packages) or 12 (one product's detail). Fetched products are kept in productMap
 * and refuelProducts for later taps. onCreate must run first, because it registers this activity
 * as the presenter callback and looks up every view the other methods use.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;
import com.renverix.commhelper.bean.netmonitor.req.UserProductDetailsReq;
import com.renverix.commhelper.bean.netmonitor.res.BestProductRes;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.util.netmonitor.ViewInfo;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.netmonitor.adapter.UserProductAdapter;
import com.renverix.commhelper.view.custom.BestNetProductsView;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.renverix.commhelper.view.custom.graph.MonthItemView;
import com.renverix.commhelper.view.custom.month.MonthAdapter;
import com.renverix.commhelper.view.custom.month.MonthGridView;
import com.renverix.commhelper.view.custom.month.MonthView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class GPRSActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	static final String TAG = GPRSActivity.class.getSimpleName();

	private View outNetLayout;
	NetBossActivity netBossActivity;
	ListView listView;
	private TextView tvOutNet1;
	private TextView tvProductDetail;
	TextView tvOutNet;

	UserProductAdapter productAdapter;
	BestNetProductsView bestBaseView;
	BestNetProductsView bestNightView;
	BestNetProductsView bestRefuelView;
	private Intent intent;
	/**
	 * Traffic beyond the plan; when positive, refreshFlowView shows it in place of the remaining
	 * amount.
	 */
	public long outFlow = 0;
	/**本月剩余流量值*/
	public long supFlow = 0;
	/**本月总流量值*/
	public long totalFlow = 0;
	/**
	 * Deal id to the product shown on the detail page, filled from bestProducts lookups and
	 * type-12 responses; a lookup that found nothing is stored as null, which onItemClick treats
	 * as not found.
	 */
	private HashMap<Long, BestProduct> productMap = new HashMap<Long, BestProduct>();
	/**
	 * Top-up deal ids missing from bestProducts, sent as the type-11 query.
	 */
	private ArrayList<Long> refuelDealIds = new ArrayList<Long>();
	/**
	 * One-element list reused as the type-12 query for the tapped deal id.
	 */
	private ArrayList<Long> productDealIds = new ArrayList<Long>();
	/**
	 * Top-up packages passed to NetBossRefuelActivity; treated as complete when its size equals
	 * the parent's refuelDealIds count.
	 */
	private ArrayList<BestProduct> refuelProducts = new ArrayList<BestProduct>();
	View emptyView;

	LinearLayout monthGridView;
	MonthAdapter monthAdapter;
	View layoutBestPrudenList;
	View monthDetailsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.net_gprs);
		// Requires this activity to be hosted as a child of NetBossActivity; otherwise the cast or
		// the callback registration below fails.
		netBossActivity = (NetBossActivity) getParent();
		netBossActivity.presenter.addCallback(this);

		findViewById(R.id.gprs_flow_download_layout).setOnClickListener(this);
		findViewById(R.id.cbProductMore).setOnClickListener(this);
		tvProductDetail = (TextView) findViewById(R.id.tvProductDetail2);
		listView = (ListView) findViewById(R.id.lvUserProductList);
		listView.setOnItemClickListener(this);
		tvOutNet1 = (TextView) findViewById(R.id.tvOutNet1);
		outNetLayout = findViewById(R.id.layoutOutNet1);

		// Must come after the tvOutNet1 and outNetLayout lookups, which refreshFlowView writes to.
		refreshFlowView();
		bestBaseView = (BestNetProductsView)findViewById(R.id.bestBase);
		bestRefuelView = (BestNetProductsView)findViewById(R.id.bestRefuel);
		AwardDbHelper helper = AwardDbHelper.getInstance();
		HashMap<String,ResMarketList_prmOut_data> presentMap = helper.queryPresents(null);
		if(presentMap!=null){
			// Key "6" takes precedence: the icon is shown with its layout background, and only key
			// "4" alone switches it to the market title drawable.
			if(presentMap.containsKey("6")){
				bestRefuelView.iconView.setVisibility(View.VISIBLE);
			}else if (presentMap.containsKey("4")) {
				bestRefuelView.iconView.setBackgroundResource(R.drawable.market_ico_title);
				bestRefuelView.iconView.setVisibility(View.VISIBLE);
			}
		}
		bestNightView = (BestNetProductsView)findViewById(R.id.bestNight);

		bestRefuelView.setBossActivity(this.netBossActivity);
		bestBaseView.setBossActivity(this.netBossActivity);
		bestNightView.setBossActivity(this.netBossActivity);
		
		// The adapter shares the parent's flowProducts list, so list positions in onItemClick
		// index that same list.
		productAdapter = new UserProductAdapter(this,
				netBossActivity.flowProducts);
		productAdapter.enableSingleLine();
		listView.setAdapter(productAdapter);
		layoutBestPrudenList = findViewById(R.id.layoutBestPrudenList);
		tvOutNet = (TextView) findViewById(R.id.tvOutNet);

		netBossActivity.setBestFlowListener(new GprsFlowCallback(this));
	}

	/** 显示本月套餐详情，无数据时隐藏 */
	static void showMonthDetails(GPRSActivity activity, MonthItemView.MonthData[] items) {
		try {
			// Static, so views are reached through the given activity; lookups are cached in its
			// fields after the first call.
			if (activity.monthGridView == null) {
				activity.monthGridView = (LinearLayout) activity.findViewById(R.id.gvMonthList);
			}
			if (activity.monthDetailsView == null) {
				activity.monthDetailsView = activity.findViewById(R.id.includeMonthDetails);
			}
			if (items != null && items.length != 0) {
				activity.monthDetailsView.setVisibility(View.VISIBLE);
				if (activity.monthAdapter == null) {
					activity.monthAdapter = new MonthAdapter(items);
				} else {
					activity.monthAdapter.setItems(items);
				}
				// A new MonthGridView replaces the previous one on every call, while the adapter
				// object is reused with the new items.
				activity.monthGridView.removeAllViews();
				MonthView monthView = new MonthGridView(activity);
				monthView.initLayout();
				monthView.initItems();
				monthView.setMonthAdapter(activity.monthAdapter);
				activity.monthGridView.addView(monthView);
			} else {
				activity.monthDetailsView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// Any exception is only logged, leaving the section as it was.
			e.printStackTrace();
		}
	}
	
	/** 刷新流量显示 */
	final void refreshFlowView() {
		 // Over-quota traffic takes precedence, then remaining traffic; with neither, the layout
		 // is hidden.
		 if (outFlow > 0) {
			 outNetLayout.setVisibility(View.VISIBLE);
			String outFlowText=String.format(getString((R.string.net_out_flow)),
					TrafficMonitoring.getFromatGprsNotG(outFlow, 2));
			tvOutNet1.setText(outFlowText);
			tvOutNet1.setFocusable(true);
			tvOutNet1.setFocusableInTouchMode(true);
			tvOutNet1.requestFocus();
			 
		 }else if (supFlow > 0){
			 ViewInfo.setSurplusText(tvOutNet1, this, totalFlow, supFlow);
			outNetLayout.setVisibility(View.VISIBLE);
			
			tvOutNet1.setFocusable(true);
			tvOutNet1.setFocusableInTouchMode(true);
			tvOutNet1.requestFocus();
			// The result is capped at 1, then multiplied by 100 only when totalFlow is above -1;
			// e.g. 0.75 becomes 75 and 1.2 becomes 100.
			float flowProUse = TrafficMonitoring.getFromatUserPro(totalFlow
					- supFlow, totalFlow);
			if(flowProUse >1){
				flowProUse = 1;
			}
			if(totalFlow >-1){
				flowProUse = flowProUse*100;
			}
			// UserData is updated only in this remaining-flow branch.
			UserData.getInstance().setSupFlow(supFlow);
			UserData.getInstance().setFloatProductUsePro(flowProUse);
		 }else {
			outNetLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the "more" checkbox is handled; clicks on the download layout, also routed here
		// from onCreate, match no case.
		switch (v.getId()) {
		case R.id.cbProductMore:
			CheckBox check = (CheckBox) v;
			if (check.isChecked()) {
				tvProductDetail.setVisibility(View.VISIBLE);
				check.setText("收起");
			} else {
				tvProductDetail.setVisibility(View.GONE);
				check.setText("更多");
			}
			break;
		}
	}

	/**
	 * 应用流量监控
	 */
	public void onClickNetAppList(View v) {
		// One Intent field is created on first use and shared by this method, onItemClick,
		// startRefuelActivity and onSuccess, so extras from earlier launches stay on it.
		if (intent == null) {
			intent = new Intent();
		}
		// Until the stored flag is true (false by default), the statement screen opens instead of
		// the app traffic list.
		if (Share.getShareNet().getBoolean("net_show_statemen", false)) {
			StatisiticUtil.functiontSatistics(this,"netmonitor_app_traffic_ranking");
			intent.setClass(this, NetFlowAppListActivity.class);
			intent.putExtra("title_net_app", true);
		} else {
			intent.setClass(this, NetFlowAppListStatementActivity.class);
		}
		startActivity(intent);
	}
	
	/**
	 * Linear search of the parent's bestProducts, returning the first match, or null when the list
	 * is null or holds no such id.
	 */
	private BestProduct findProductByDealId(long dealId){
		if (netBossActivity.bestProducts != null) {
			for (BestProduct bestproduct : netBossActivity.bestProducts) {
				if (bestproduct.deal_id == dealId) {							
					return bestproduct;
				}
			}
		}
		return null;
	}
	
	/**
	 * Relies on the intent already created by onItemClick, which runs before every call.
	 */
	private void startRefuelActivity(){
		intent.setClass(this, NetBossRefuelActivity.class);
		intent.putExtra("bestProduct", refuelProducts);
		startActivity(intent);		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long arg3) {
		if (intent == null) {
			intent = new Intent();
		}
		if (parent == listView) {
			long dealId = netBossActivity.flowProducts.get(position).deal_id;
			// 加油包产品，跳转到加油页面
			if(dealId==34344092342L){
				// Equal sizes mean every top-up package is already loaded, so the page opens at
				// once.
				if(netBossActivity.refuelDealIds.size()==refuelProducts.size()){
					startRefuelActivity();
				}else{
					// Rebuilds both lists: ids found in bestProducts go to refuelProducts and the
					// rest to refuelDealIds; e.g. 3 ids with 2 found gives 2 products and a
					// type-11 query for 1 id, whose result is appended in onSuccess.
					refuelProducts.clear();
					refuelDealIds.clear();
					for (Long id : netBossActivity.refuelDealIds) {
						BestProduct p = findProductByDealId(id);
						if(p!=null){
							refuelProducts.add(p);
						}else{
							refuelDealIds.add(id);
						}							
					}
					if (!ListUtils.isEmpty(refuelDealIds)) {
						StatisiticUtil.functiontSatistics(this,"netmonitor_query_prodetail");
						netBossActivity.presenter.queryProductDetails(refuelDealIds, 11,this);
					}else{
						startRefuelActivity();
					}
				}
			}else{
				// 购买或订购详情.
				BestProduct currentProduct = null;
				// The free-flow title can come from a local preference or from remote config
				// values.
				String free_flow_title = SharedPreferencesUtils.getInstance(this).getValueString("free_flow_title");
				String free_flow_title1 = MobclickAgent.getConfigParams(this, "free_flow_title");
				// Lookup order: cache, then the special free-flow deal id when a title is
				// available, then bestProducts.
				if (productMap.containsKey(dealId)) {
					currentProduct = productMap.get(dealId);
				}else if (dealId == 1000210034l && (!TextUtils.isEmpty(free_flow_title)||!TextUtils.isEmpty(free_flow_title1))) {//增加对免费流量的处理
					currentProduct = new BestProduct();
					// The locally stored title is preferred whenever it is non-empty; otherwise the
					// remote config values are used.
					if (!TextUtils.isEmpty(free_flow_title)) {
						currentProduct.deal_id_name = free_flow_title;
						currentProduct.deal_id_desc = SharedPreferencesUtils.getInstance(this).getValueString("free_flow_desc");
					}else {
						currentProduct.deal_id_name = free_flow_title1;
						currentProduct.deal_id_desc= MobclickAgent.getConfigParams(this, "free_flow_desc");
					}
				}else {
					currentProduct = findProductByDealId(dealId);
					// Stored even when null.
					productMap.put(dealId, currentProduct);
				}
				// Set before both paths, so it is also on the intent used when the type-12
				// response arrives.
				intent.putExtra("is_show_order", false);
				if (currentProduct != null) {
					intent.setClass(this, BestProductDetailActivity.class);
					intent.putExtra("bestProduct", currentProduct);
					startActivity(intent);
				}else {
					// A missing product is queried alone; onSuccess case 12 opens the detail page
					// when the reply arrives.
					productDealIds.clear();
					productDealIds.add(dealId);
					netBossActivity.presenter.queryProductDetails(productDealIds, 12,this);
				}
			}
		}
	}

	@Override
	public void onSuccess(BusinessRequest request, Object responseObject) {
		switch (request.reqTypeInt) {
		case 11:
			BestProductRes res = (BestProductRes) responseObject;
			if (!ListUtils.isEmpty(res.prmOut.data)) {
				// Whatever is returned is appended, and the refuel page opens even if the response
				// is empty.
				refuelProducts.addAll(res.prmOut.data);
			}
			startRefuelActivity();	
			break;
		case 12:
			BestProductRes res_product = (BestProductRes) responseObject;
			if (!ListUtils.isEmpty(res_product.prmOut.data)) {
				UserProductDetailsReq req = (UserProductDetailsReq) request.paramsObject;
				// The deal id is read from the request's params, not from productDealIds.
				long dealId =  req.prmIn.product_idAy.get(0);
				BestProduct product = res_product.prmOut.data.get(0);
				// Only a product with a description is cached and shown; one without gets the
				// empty-value toast, and an empty response the exception toast.
				if(!TextUtils.isEmpty(product.deal_id_desc)){
					productMap.put(dealId, product);					
					intent.setClass(this, BestProductDetailActivity.class);
					intent.putExtra("bestProduct",product);
					startActivity(intent);					
				} else{
					ToastUtil2.showShort(R.string.toast_bestpruden_value_empty);
				}
			}else{
				ToastUtil2.showShort(R.string.toast_bestpruden_value_exception);
			}
			break;
		}
	}

	@Override
	public void onError(BusinessRequest request, Object errorDesc) {
		int reqType = request.reqTypeInt;
	}
	@Override
	protected void onDestroy() {
		// Empties both caches before the activity is torn down.
		ListUtils.setEmpty(refuelProducts);
		ListUtils.setEmpty(productMap);
		super.onDestroy();
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Both down and up events of the back key are consumed; other keys take the default
		// dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				// Acts on the first press only, ignoring key repeats; back events are consumed
				// here.
				if (event.getRepeatCount() == 0) {
					System.out.println("jdoe dispatchKeyEvent" );
					super.onBackPressed();
				}
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
