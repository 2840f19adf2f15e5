/*
 * Sub-page of NetBossActivity that lists the user's current products from the parent's
 * sumInfoItems and opens a detail screen for a tapped item. Detail lookup goes first through a
 * per-activity cache, then the parent's bestProducts, and finally a server query whose reply
 * arrives in onSuccess as request type 12. A type 11 reply opens the refuel screen with the
 * returned list. onCreate registers this page with the parent's presenter and month listener, and
 * onDestroy empties the cache and the refuel list.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.netmonitor.FlowTypeMapping;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;
import com.renverix.commhelper.bean.netmonitor.req.UserProductDetailsReq;
import com.renverix.commhelper.bean.netmonitor.res.BestProductRes;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.netmonitor.adapter.UserProductSumAdapter;
import com.renverix.commhelper.view.custom.BestNetProductsView;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class UserSumInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	static final String TAG = UserSumInfoActivity.class.getSimpleName();
	
	/**
	 * Created on first use and reused for every launch, so extras put earlier stay on it;
	 * is_show_order from onItemClick is still present on later launches.
	 */
	private Intent intent;
	
	View bestPrudenLayout;
	ListView productListView;
	BestNetProductsView bestProductsView;
	NetBossActivity netBossParent;
	UserProductSumAdapter productAdapter;
	/**
	 * Maps deal id to product, and a null is stored for ids missing from bestProducts, so
	 * containsKey rather than get decides whether to search again.
	 */
	private HashMap<Long, BestProduct> productCache = new HashMap<Long, BestProduct>();
	private ArrayList<Long> selectedDealIds = new ArrayList<Long>();
	private ArrayList<BestProduct> refuelProducts = new ArrayList<BestProduct>();
	View netBest4GLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_suminfo);
		// The parent must be a NetBossActivity: its presenter, lists and listeners are used
		// throughout this page.
		netBossParent = (NetBossActivity)getParent();
		netBossParent.presenter.addCallback(this);
		products.clear();
		products.addAll(FlowTypeMapping.getInstance().getDisplay4GProduct(this));
		initView();
	}
	
	ArrayList<BestProduct> products = new ArrayList<BestProduct>();
	HashSet<Long> dealIdSet = new HashSet<Long>();
	
	
	private void initView() {
		netBest4GLayout = findViewById(R.id.netBest4Glayout);
		productListView = (ListView)findViewById(R.id.lvUserSumProductList);
		productListView.setOnItemClickListener(this);
		bestPrudenLayout = findViewById(R.id.layoutBestPrudenList);
		bestProductsView = (BestNetProductsView)findViewById(R.id.bestBase4G);
		bestProductsView.setBossActivity(netBossParent);
		// The adapter uses the parent's sumInfoItems directly, so position in onItemClick indexes the
		// same list.
		productAdapter = new UserProductSumAdapter(this, netBossParent.sumInfoItems);
		productAdapter.enableSingleLine();
		productListView.setAdapter(productAdapter);
		
		netBossParent.setMonthListener(new UserSumCallback(this));
	}
	
	/**
	 * Linear search of the parent's bestProducts that returns the first product with this deal id,
	 * or null when the list is null or has no match.
	 */
	private BestProduct findProduct(long dealId){
		if(netBossParent.bestProducts != null){
			for(BestProduct product : netBossParent.bestProducts){
				if(product.deal_id == dealId){
					return product;
				}
			}
		}
		
		return null;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(intent == null){
			intent = new Intent();
		}
		if(parent == productListView){
			long dealId = Long.valueOf(netBossParent.sumInfoItems.get(position).deal_id);
			BestProduct product;
			// A cached entry may be null; findProduct is still skipped, and the null leads to the
			// server query below.
			if(productCache.containsKey(dealId)){
				product = productCache.get(dealId);
			} else {
				product = findProduct(dealId);
				productCache.put(dealId, product);
			}
			// Set before either branch, so a detail screen launched later from onSuccess also
			// receives it.
			intent.putExtra("is_show_order", false);
			if(product != null){
        		intent.setClass(UserSumInfoActivity.this, BestProductDetailActivity.class);
        		intent.putExtra("bestProduct", product);
        		startActivity(intent);
			} else {
				// 本地没有该优惠详情，向服务器请求
				selectedDealIds.clear();
				selectedDealIds.add(dealId);
				// 12 is the same value onSuccess switches on for product detail replies.
				netBossParent.presenter.queryProductDetails(selectedDealIds, 
						12, UserSumInfoActivity.this);
			}
		}
	}
	
	@Override
	public void onSuccess(BusinessRequest reqUest, Object object) {
		BestProductRes bestProductRes;
		long dealId;
		switch (reqUest.reqTypeInt) {
			case 11:
				bestProductRes = (BestProductRes)object;
				// Cleared even when the reply has no data, in which case the refuel screen opens
				// with an empty list.
				refuelProducts.clear();
				if(!ListUtils.isEmpty(bestProductRes.prmOut.data)){
					// Holds only the latest response. The list is also emptied in onDestroy.
					refuelProducts.addAll(bestProductRes.prmOut.data);
				}
				if(intent == null){
					intent = new Intent();
				}
				intent.setClass(UserSumInfoActivity.this, NetBossRefuelActivity.class);
	    		intent.putExtra("bestProduct", refuelProducts);
	    		startActivity(intent);
				break;
			case 12:
				bestProductRes = (BestProductRes)object;
				if(!ListUtils.isEmpty(bestProductRes.prmOut.data)){
					// The cache key is read back from the request's first product id rather than
					// from the reply, so it matches the id that was tapped.
					dealId = ((UserProductDetailsReq)reqUest.paramsObject).prmIn.product_idAy.get(0);
					BestProduct bestProduct = bestProductRes.prmOut.data.get(0);
					// A product without a description is not cached, so tapping the same item
					// again repeats the query.
					if(!TextUtils.isEmpty(bestProduct.deal_id_desc)){
						productCache.put(dealId, bestProduct);
						// intent is non-null here because this query is only sent from
						// onItemClick, after the intent has been created.
						intent.setClass(UserSumInfoActivity.this, BestProductDetailActivity.class);
			    		intent.putExtra("bestProduct", bestProduct);
			    		startActivity(intent);
					} else {
						ToastUtil2.showShort(R.string.toast_bestpruden_value_empty);
					}
				} else {
                    ToastUtil2.showShort(R.string.toast_bestpruden_value_exception);
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onError(BusinessRequest reqUest, Object object) {
		switch (reqUest.reqTypeInt) {
			default:
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		ListUtils.setEmpty(refuelProducts);
		ListUtils.setEmpty(productCache);
		super.onDestroy();
	}
	
	/**
	 * 按下返回键时执行返回操作
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){
	    // Acts once per back press: repeats and key-up are ignored here. The handled key-down is
	    // consumed, so the platform does not act on it again at key-up.
	    if(event.getKeyCode()== KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN && event.getRepeatCount()==0){
			System.out.println("devuser dispatchKeyEvent");
			
	        //处理事件  
	        super.onBackPressed();  
	        return true;
	    }
	    return super.dispatchKeyEvent(event);
	}
	
}
