/*
 * Runnable that checks the purchase state for AppMarketActivity and stores the result in
 * appStarted. It then posts an empty message so the handler refreshes the buttons.
 */
package com.renverix.commhelper.view.activity.market;

import com.renverix.commhelper.util.PackgerUtil;

final class AppMarketPurchaseCheckTask implements Runnable {
	final AppMarketActivity activity;

	AppMarketPurchaseCheckTask(AppMarketActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.appStarted = PackgerUtil
				.checkIsPeremsPurchase(activity);
		// With no handler, the refresh is skipped but appStarted is still set.
		if (activity.handler != null) {
			activity.handler.sendEmptyMessage(0);
		}
	}
}
