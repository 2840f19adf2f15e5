/*
 * Pager adapter that builds one UserGuideItemView per entry in a list of image-id arrays, handing
 * each page its index, the whole list and the finish callback.
 */
package com.renverix.commhelper.view.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class UserGuideAdapter extends PagerAdapter {

	private static final String TAG = UserGuideAdapter.class.getSimpleName();
	private int count;
	private Context context;
	private ArrayList<int[]> items;
	private Commhelper_login.GuideCallback callback;
	
	public UserGuideAdapter(final Context context, final ArrayList<int[]> items,final Commhelper_login.GuideCallback callback) {
		// The count is fixed here from the list size, so later changes to the list do not change
		// the number of pages.
		count = items.size();
		this.context = context;
		this.items = items;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object instantiateItem(final View container, final int position) {
		UserGuideItemView view = new UserGuideItemView(context, position, items,callback);
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
}
