/*
 * A horizontally scrolling strip of items built from an adapter, with one item marked as selected.
 * setAdapter creates every item view up front in itemContainer and gives each its index as its id,
 * so a click maps straight to selectItem. selectItem restyles the old and new items, notifies the
 * SelectListener, posts a scroll to the item and notifies the SettleListener, so both listeners
 * must be set before any selection. Only the attribute constructor inflates the layout and creates
 * the scroller.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.DataHolder;

public class FlingGallery extends HorizontalScrollView implements View.OnClickListener {
	private SelectListener selectListener;
	public LinearLayout itemContainer;
	private SettleListener settleListener;
	/**
	 * Index of the item currently styled as selected; setAdapter resets it to 0.
	 */
	public int selectedIndex = 0;
	public int itemCount;
	private BaseAdapter adapter;

	private Context context;

	public Runnable scrollRunnable;

	private Scroller scroller;

	public FlingGallery(Context context) {
		super(context);
	}

	public FlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.fling_gallery, this, true);
		itemContainer = (LinearLayout) findViewById(R.id.layoutTypes);
		setHorizontalScrollBarEnabled(false);
		scroller = new Scroller(context);
	}

	public final void setGalleryListener(SettleListener listener) {
		this.settleListener = listener;
	}

	/**
	 * Each item view comes from getView with no recycled view and no parent, and each must carry a
	 * DataHolder tag for selectItem to read.
	 */
	public final void setAdapter(BaseAdapter baseAdapter) {
		this.adapter = baseAdapter;
		selectedIndex = 0;
		// Scroll position and selection are reset together, so the strip shows the start of the
		// new items.
		scrollTo(0, 0);
		itemCount = baseAdapter.getCount();
		itemContainer.removeAllViews();
		for (int i = 0; i < itemCount; i++) {
			View v = baseAdapter.getView(i, null, null);
			// The id doubles as the item index that onClick reads back.
			v.setId(i);
			v.setOnClickListener(this);
			itemContainer.addView(v, i);
		}
	}

	public final void selectItem(final int position) {
		// Reselecting the current item skips the restyling but still notifies the listeners and
		// scrolls.
		if (position == selectedIndex) {
		} else {
			View newFocus = itemContainer.getChildAt(position);
			DataHolder newHolder = (DataHolder) newFocus.getTag();
			// An item with an image is marked through the image background; an item without one is
			// marked through text colour and a visible bottom line, which then must not be null.
			if (newHolder.imageView != null) {
				newHolder.imageView.setBackgroundResource(R.drawable.iv_panel_selected);
			}
			if (newHolder.imageView == null) {
				if (newHolder.tvTitle != null) {
					newHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.info_menu_text_selected));
				}
				if (newHolder.tvMonth != null) {
					newHolder.tvMonth.setTextColor(context.getResources().getColor(R.color.info_menu_text_selected));
				}
				if (newHolder.tvYear != null) {
					newHolder.tvYear.setTextColor(context.getResources().getColor(R.color.info_menu_text_selected));
				}
				newHolder.lineBottom.setVisibility(View.VISIBLE);
			}
			// The old item is restyled after the new one; this branch is never reached when both
			// have the same index.
			View oldFocus = itemContainer.getChildAt(selectedIndex);
			DataHolder oldHolder = (DataHolder) oldFocus.getTag();
			if (oldHolder.imageView != null) {
				oldHolder.imageView.setBackgroundColor(Color.TRANSPARENT);
			}
			if (oldHolder.imageView == null) {
				if (oldHolder.tvTitle != null) {
					oldHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.info_menu_text));
				}
				if (oldHolder.tvMonth != null) {
					oldHolder.tvMonth.setTextColor(context.getResources().getColor(R.color.info_menu_text));
				}
				if (oldHolder.tvYear != null) {
					oldHolder.tvYear.setTextColor(context.getResources().getColor(R.color.info_menu_text));
				}
				oldHolder.lineBottom.setVisibility(View.GONE);
			}

			// Updated before the child at this index is read for the scroll runnable.
			selectedIndex = position;
		}
		selectListener.onItemSelected(position);
		View childView = itemContainer.getChildAt(selectedIndex);
		final int swap = selectedIndex;
		scrollRunnable = new ScrollToViewRunnable(this, childView);
		// Posting defers the scroll until the current pass is done, and the runnable is also kept
		// in scrollRunnable.
		post(scrollRunnable);
		settleListener.onSettled();
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		// While the scroller is animating, each frame moves to its current offset and requests
		// another frame until the animation finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public final BaseAdapter getAdapter() {
		return adapter;
	}

	public final int getCount() {
		return adapter.getCount();
	}

	@Override
	public void onClick(View v) {
		selectItem(v.getId());
	}

	public final void setSelectListener(SelectListener listener) {
		this.selectListener = listener;
	}

	public interface SelectListener {
		public abstract void onItemSelected(int index);
	}

	public interface SettleListener {
		public void onSettled();
	}

}
