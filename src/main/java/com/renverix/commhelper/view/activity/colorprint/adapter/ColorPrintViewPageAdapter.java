/*
 * Supplies pages to a ViewPager. Each page is a ColorPrintViewPageItem taken by position from
 * pageItems and added to or removed from the pager directly. getCount comes from typeBeans while
 * the views come from pageItems, so each position needs a matching entry in both lists. State
 * saving is switched off: saveState returns null and restoreState does nothing.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renverix.commhelper.bean.colorprint.ColorPrintTypeBean;
import com.renverix.commhelper.util.LogUtils;

import java.util.ArrayList;

public class ColorPrintViewPageAdapter extends PagerAdapter {

	private ArrayList<ColorPrintTypeBean> typeBeans = new ArrayList<ColorPrintTypeBean>();
	private ArrayList<ColorPrintViewPageItem> pageItems = new ArrayList<ColorPrintViewPageItem>();

	@Override
	public void destroyItem(View container, int position, Object object) {
		LogUtils.w("test", "destroyItem=================" + position);
		((ViewPager) container).removeView(pageItems.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return typeBeans.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ColorPrintViewPageItem item = pageItems.get(position);
		ViewPager pViewPager = ((ViewPager) container);
		pViewPager.addView(item, 0);
		// The view itself is the page key, which isViewFromObject then matches by identity.
		return item;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The identity check works only because instantiateItem returns the page view itself.
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {

	}

}
