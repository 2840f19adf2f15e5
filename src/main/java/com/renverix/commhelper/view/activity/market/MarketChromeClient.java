/*
 * Plain WebChromeClient for MarketActivity; it keeps the activity reference and overrides nothing.
 */
package com.renverix.commhelper.view.activity.market;

import android.webkit.WebChromeClient;

final class MarketChromeClient extends WebChromeClient {
	final MarketActivity activity;

	MarketChromeClient(MarketActivity activity) {
		this.activity = activity;
	}
}
