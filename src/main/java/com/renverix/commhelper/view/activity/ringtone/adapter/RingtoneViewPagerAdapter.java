/*
 * PagerAdapter over the public views list, which must be set before the pager asks for its count.
 * Each page is the view at its index: it is added on instantiate, removed on destroy, and matched
 * by identity.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RingtoneViewPagerAdapter extends PagerAdapter {

	public ArrayList<View> views;

	public void destroyItem(ViewGroup viewgroup, int i, Object obj)
	{
		viewgroup.removeView(views.get(i));
	}

	public Object instantiateItem(ViewGroup viewgroup, int i)
	{
		viewgroup.addView(views.get(i), 0);
		return views.get(i);
	}

	public int getCount()
	{
		return views.size();
	}

	public boolean isViewFromObject(View view, Object obj)
	{
		return view == obj;
	}
}
