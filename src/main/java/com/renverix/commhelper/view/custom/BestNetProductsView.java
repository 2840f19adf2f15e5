/*
 * Collapsible product section: a CheckBox header labelled from XML toggles a grid of best products
 * and its divider, and tapping a grid item opens BestProductDetailActivity for that product.
 * setBossActivity must run first, because it creates the grid adapter over the activity's
 * refuelProducts and supplies the flowProducts list used to mark products the user already has.
 * setProducts later swaps in another list, or hides the whole view when the list is empty.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;
import com.renverix.commhelper.bean.netmonitor.res.UserProduct;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.view.activity.netmonitor.BestProductDetailActivity;
import com.renverix.commhelper.view.activity.netmonitor.NetBossActivity;
import com.renverix.commhelper.view.activity.netmonitor.adapter.BestProductAdapter;

import java.util.ArrayList;

/**
 * 
 * 精品网络产品View
 * <p>
 * 
 */
public class BestNetProductsView extends FrameLayout implements AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener {
	private static final String TAG = BestNetProductsView.class.getSimpleName();

	private Context context;

	private MyGridView gridView;

	private CheckBox checkBox;

	private BestProductAdapter bestProductAdapter;
	/*** 精品网络产产品View的标题 */
	private String label;
	/** activity中，如果默认是展开的 */
	private boolean expanded = false;

	/** 精品网络界面 */
	private NetBossActivity netBossActivity;

	/*** 精品网络产品信息 */
	private ArrayList<BestProduct> products;
	/** 分割线 */
	private View lineView;
	/*** 标题的图标 */
	public View iconView;

	private Intent intent;

	public BestNetProductsView(Context context) {
		this(context, null);
		this.context = context;
	}

	public BestNetProductsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// 加载view
		LayoutInflater inflate = LayoutInflater.from(context);
		View view = inflate.inflate(R.layout.layout_best_net_products, this, true);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BestProduct);
		// Styleable position 0 gives the header label and position 1 the initial expanded state,
		// which defaults to collapsed.
		for (int index = 0, count = array.getIndexCount(); index < count; index++) {

			switch (array.getIndex(index)) {
			case 0:
				label = array.getString(0);
				break;
			case 1:
				expanded = array.getBoolean(1, false);
				break;
			default:
				break;
			}
		}
		array.recycle();
		// 分割线
		lineView = view.findViewById(R.id.lineBest);
		gridView = (MyGridView) view.findViewById(R.id.gvImgs);
		iconView = view.findViewById(R.id.ivIco);
		// An empty BitmapDrawable serves as the selector, so pressed items show no highlight.
		gridView.setSelector(new BitmapDrawable());
		gridView.setOnItemClickListener(this);
		// checkbox的状态
		if (expanded) {
			gridView.setVisibility(View.VISIBLE);
		} else {
			gridView.setVisibility(View.GONE);
		}
		checkBox = (CheckBox) view.findViewById(R.id.cbBest);
		// The listener is attached before setChecked, and a CheckBox starts unchecked. With
		// expanded true this fires onCheckedChanged and shows the divider; with expanded false
		// nothing fires and lineView keeps its layout default.
		checkBox.setOnCheckedChangeListener(this);
		checkBox.setChecked(expanded);
		// 头部
		checkBox.setText(label);
	}

	public final void setBossActivity(NetBossActivity netBossActivity) {
		this.netBossActivity = netBossActivity;
		this.products = this.netBossActivity.refuelProducts;
		bestProductAdapter = new BestProductAdapter(context, this.netBossActivity.refuelProducts);
		gridView.setAdapter(bestProductAdapter);
	}

	public final void setProducts(ArrayList<BestProduct> products) {
		// An empty or null list hides the whole view and keeps the previous list and adapter data.
		// Otherwise bestProductAdapter must already exist from setBossActivity.
		if (ListUtils.isEmpty(products)) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			this.products = products;
			bestProductAdapter.setProducts(products);
			bestProductAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (isChecked) {
			lineView.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.VISIBLE);
		} else {
			lineView.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (intent == null) {
			this.intent = new Intent();
		}

		// The same Intent is reused for every tap, with its extras overwritten each time. The
		// ordered flag comes from matching the product's deal_id against the user's flowProducts.
		intent.setClass(context, BestProductDetailActivity.class);
		// position indexes the list the adapter shows: refuelProducts until setProducts gives
		// another list.
		BestProduct bestProduct = products.get(position);

		// 告诉BestProductDetailActivity是否显示底部的登录框
		intent.putExtra("is_show_order", true);

		// 是否显示已定购
		intent.putExtra("is_have_product", hasUserProduct(bestProduct.deal_id));
		// 跳转
		if (bestProduct != null) {
			intent.putExtra("bestProduct", bestProduct);
			context.startActivity(intent);
		} else {
			ToastUtil2.showShort(R.string.toast_bestpruden_value_exception);
		}

	}

	/***
	 * 是否已定购其中的某一个产品
	 * 
	 * @param productId
	 * @return
	 */
	private boolean hasUserProduct(long productId) {
		boolean res = false;
		// A linear scan over netBossActivity.flowProducts that stops at the first matching
		// deal_id; an empty list yields false.
		for (UserProduct userProduct : netBossActivity.flowProducts) {
			if (userProduct.deal_id == productId) {
				res = true;
				break;
			}
		}
		return res;
	}
}
