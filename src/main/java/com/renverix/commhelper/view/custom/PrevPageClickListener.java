/*
 * Moves the SMS popup pager to the page before currentIndex. On page 0 the target -1 is clamped to
 * 0 by ViewPager. The result depends on currentIndex matching the page shown.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

final class PrevPageClickListener implements View.OnClickListener {
	final SmsPopupView popupView;

	PrevPageClickListener(final SmsPopupView popupView) {
		this.popupView = popupView;
	}

	@Override
	public void onClick(View view) {
		popupView.adPager.setCurrentItem(popupView.currentIndex - 1);
	}
}
