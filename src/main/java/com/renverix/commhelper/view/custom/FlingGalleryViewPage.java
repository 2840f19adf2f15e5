/*
 * Pairs a FlingGalleryArrows strip with a ViewPager so that a selection in one moves the other. A
 * page change updates currentPage, tells the PageChangeListener and selects the matching gallery
 * item. A gallery selection updates currentPage and moves the pager. Both adapters should list
 * their items in the same order, because indexes pass between them unchanged, and
 * setSelectListener must be called before any page change.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.renverix.commhelper.R;

public class FlingGalleryViewPage extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener,
		FlingGallery.SelectListener {
	/**
	 * The last index set by either the pager or the gallery.
	 */
	public int currentPage;
	public FlingGalleryArrows arrows;
	private Context context;
	private PageChangeListener selectListener;
	private BaseAdapter galleryAdapter;
	private PagerAdapter pagerAdapter;
	private ViewPager viewPager;

	public FlingGalleryViewPage(Context context) {
		super(context);
	}

	public FlingGalleryViewPage(Context context, AttributeSet attrSet) {
		super(context, attrSet);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.fling_gallery_arrows_viewpage, this, true);
		arrows = (FlingGalleryArrows) findViewById(R.id.fgaType);
		viewPager = (ViewPager) findViewById(R.id.vpInfo);
		arrows.gallery.setSelectListener(this);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		selectListener.onPageChange(position);
		// Selecting the gallery item calls back into onItemSelected, which sets the pager to the
		// page it is already showing.
		arrows.gallery.selectItem(position);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public final void onItemSelected(int index) {
		currentPage = index;
		// Gallery selections arrive here through the SelectListener registered in the constructor.
		viewPager.setCurrentItem(index);
	}

	public final void setGalleryAdapter(BaseAdapter adapter) {
		galleryAdapter = adapter;
		// This also resets the gallery to index 0 and scroll position 0.
		arrows.gallery.setAdapter(adapter);
	}

	public final void setPagerAdapter(PagerAdapter adapter) {
		pagerAdapter = adapter;
		viewPager.setAdapter(adapter);

	}

	public final void setSelectListener(PageChangeListener selectListener) {
		this.selectListener = selectListener;
	}

	public interface PageChangeListener {
		public void onPageChange(int index);
	}

}
