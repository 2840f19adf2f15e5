/*
 * PagerAdapter over a fixed list of prebuilt views, using the View-based callbacks.
 * instantiateItem adds the view for a position to the pager and returns it as its key,
 * isViewFromObject compares by identity, and destroyItem removes the view again.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class RingToneViewPageAdapter extends PagerAdapter
{

    public RingToneViewPageAdapter(ArrayList arraylist)
    {
        views = arraylist;
    }

    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)views.get(i));
    }

    public void finishUpdate(View view)
    {
    }

    public int getCount()
    {
        return views.size();
    }

    public Object instantiateItem(View view, int i)
    {
        ((ViewPager)view).addView((View)views.get(i), 0);
        return views.get(i);
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classloader)
    {
    }

    public Parcelable saveState()
    {
        // No state is saved, so restoreState has nothing to apply.
        return null;
    }

    public void startUpdate(View view)
    {
    }

    private ArrayList views;
}
