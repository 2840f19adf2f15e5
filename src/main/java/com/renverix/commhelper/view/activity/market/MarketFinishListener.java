/*
 * Click listener that closes its MarketActivity by calling finish on every click.
 */
package com.renverix.commhelper.view.activity.market;

import android.view.View;

final class MarketFinishListener implements View.OnClickListener {
	final MarketActivity activity;

	MarketFinishListener(MarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
