/*
 * When the SmsLoadCallback reports that its init has finished, tells MarketActivity's page to run
 * pageReload. The status code is ignored.
 */
package com.renverix.commhelper.view.activity.market;

import com.renverix.commhelper.components.SmsLoadCallback;

final class MarketReloadListener implements SmsLoadCallback {
	final MarketActivity activity;

	MarketReloadListener(MarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInitFinished(int i) {
		activity.loadUrl("javascript:pageReload()");
	}
}
