/*
 * Opens the Purchaseonline screen for one app when its order button is tapped. It passes the app's
 * ecbosscode as the bizcode extra and starts the screen from the adapter's context.
 */
package com.renverix.commhelper.view.activity.center.adapter;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.bean.companybusiness.res.paramObj.AppDetailData;
import com.renverix.commhelper.view.activity.manager.Purchaseonline;

/**
 * 打开在线订购
 */
final class PurchaseClickListener implements View.OnClickListener {

	/**
	 * This is set when the row is bound, so a click always uses the app of the row the listener
	 * was attached to. A reused row gets a new listener with its new app.
	 */
	private final AppDetailData app;

	PurchaseClickListener(AppManageAdapter ctx, AppDetailData app) {
		this.adapter = ctx;
		this.app = app;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, Purchaseonline.class);
		intent.putExtra("bizcode", app.ecbosscode);
		adapter.context.startActivity(intent);
	}

	private final AppManageAdapter adapter;

}
