/*
 * Breadcrumb-style row of TextViews built from NavigationInfoBean entries keyed by their postion.
 * addNavigation stores an entry and calls refreshItems, which creates or reuses a TextView with id
 * 1000 + key for each entry and hides leftover ones. Clicking an item drops every entry with a
 * higher position, rebuilds the row and reports the chosen entry's position, ecCode and orgId to
 * OnNavigationListener.
 */
package com.renverix.commhelper.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.NavigationInfoBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NavigationBar extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Keys are positions. refreshItems reads them as 0 to size() - 1, so entries need consecutive
	 * positions starting at 0.
	 */
	private Map<Integer, NavigationInfoBean> navigationInfos = new HashMap<Integer, NavigationInfoBean>();
	public OnNavigationListener listener;
	private Context context;

	public NavigationBar(Context context) {
		super(context);
		this.context = context;
	}

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.layout_navigation_bar,
				this, true);
	}

	/**
	 * Counts every visible child, including any that refreshItems did not create.
	 */
	public final int getVisibleCount() {
		int visibleCount = 0;
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).getVisibility() == View.VISIBLE) {
				visibleCount++;
			}
		}

		return visibleCount;
	}

	@SuppressLint("NewApi")
	public final void refreshItems() {	
		// Taken before any new items are added, so the hiding loop below covers views left over
		// from earlier calls.
		int count = getChildCount();
		for (int i = 0; i < navigationInfos.size(); i++) {
			NavigationInfoBean navigationInfo = navigationInfos.get(i);
			TextView tvItem = (TextView) findViewById(i + 1000);
			if (tvItem == null) {
				tvItem = new TextView(this.context);
				tvItem.setId(i + 1000);
				tvItem.setBackground(this.getResources().getDrawable(
						R.drawable.edesk_bar_item_bg));
				tvItem.setTextColor(this.getResources().getColorStateList(
						R.drawable.edesk_linkbak_bg));
				tvItem.setTextSize(17);
				tvItem.setTag(navigationInfo);
				tvItem.setText(navigationInfo.navigationName);
				tvItem.setOnClickListener(this);
				// Only the item created for position 0 gets the long-click listener; reused views
				// keep the listeners they already have.
				if (i == 0) {
					tvItem.setOnLongClickListener(new NavigationLongClickListener(this));
				}
				this.addView(tvItem);
			} else {
				tvItem.setVisibility(View.VISIBLE);
				tvItem.setTag(navigationInfo);
				tvItem.setText(navigationInfo.navigationName);
				tvItem.setOnClickListener(this);
			}

		}

		// Example: four items were shown and two entries remain after a click, so ids 1002 and
		// 1003 are set GONE rather than removed.
		if (count > navigationInfos.size()) {
			for (int i = navigationInfos.size(); i < count; i++) {
				TextView tvItem = (TextView) findViewById(i + 1000);
				if (tvItem != null) {
					tvItem.setVisibility(View.GONE);
				}
			}
		}
	}


	public final void addNavigation(NavigationInfoBean navigationInfo) {
		navigationInfos.put(navigationInfo.postion, navigationInfo);
		refreshItems();
	}

	@Override
	public void onClick(View item) {
		switch (item.getId()) {
		// Only ids 1000 to 1005 react, so clicks on items past the sixth position are ignored.
		case 1000:
		case 1001:
		case 1002:
		case 1003:
		case 1004:
		case 1005:
			TextView tvSelectedItem = (TextView) item;
			NavigationInfoBean navigationInfo = (NavigationInfoBean) tvSelectedItem
					.getTag();
			Iterator<Integer> iter = navigationInfos.keySet().iterator();
			while (iter.hasNext()) {
				int key = iter.next();
				// Removing through the iterator avoids a ConcurrentModificationException while
				// later levels are trimmed.
				if (key > navigationInfo.postion) {
					iter.remove();
				}
			}
			
			refreshItems();
			if (listener != null) {
				listener.onNavigationSelected(navigationInfo.postion,
						navigationInfo.currentEcCode,
						navigationInfo.currentOrgId);
			}
			break;
		}
		
	}

	/**
	 * An empty or null orgId counts as contained.
	 */
	public final boolean containsOrgId(String orgId) {
		if (!TextUtils.isEmpty(orgId)) {
			Iterator<Integer> iter = navigationInfos.keySet().iterator();
			while (iter.hasNext()) {
				int key = iter.next();
				if (orgId.equals(navigationInfos.get(key).currentOrgId)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final void setOnNavigationListener(OnNavigationListener listener) {
		this.listener = listener;
	}

	/**
	 * Only empties the map; the TextViews stay until refreshItems runs again.
	 */
	public final void clear() {
		navigationInfos.clear();
	}
	
	  /**
     * 自定义点击下标接口
     */
	public interface OnNavigationListener {
		void onNavigationSelected(int position, String ecCode, String orgId);
		void onNavigationCleared();
	}
}
