/*
 * Pages a list of PopupContentItem views in a ViewPager. Each page object is the view itself: it
 * is added to the container on instantiate and removed on destroy, so isViewFromObject is an
 * identity check. A null list gives zero pages.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.renverix.commhelper.view.custom.PopupContentItem;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{
	
	private ArrayList<PopupContentItem> views;
	
	public ViewPagerAdapter(ArrayList<PopupContentItem> popupContentItems) {
		this.views = popupContentItems;
	}
	
	@Override
	public int getCount() {
		return views != null ? views.size() : 0;
	}
	/**
	 *判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	/**
	 * 释放资源
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view that instantiateItem returned, so it can be cast and removed
		// directly.
		View view = (View) object;
		((ViewPager) container).removeView(view);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}
}
