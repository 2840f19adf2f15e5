/*
 * Pager listener for the guide pages that only records the selected page index in the login
 * activity's currentPage; scroll and scroll-state events do nothing.
 */
package com.renverix.commhelper.view.activity;

import android.support.v4.view.ViewPager;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {// 值滑页面切换监听
	final Commhelper_login activity;
	
	GuidePageChangeListener(Commhelper_login activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public final void onPageSelected(int position) {
		activity.currentPage = position;
	}
}
