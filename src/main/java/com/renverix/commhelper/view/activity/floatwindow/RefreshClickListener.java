/*
 * Click handler for the big window's refresh icon. When the network check passes it calls
 * FloatWindowService.startFloatWindow to refresh in the background; otherwise it does nothing.
 */
package com.renverix.commhelper.view.activity.floatwindow;

import android.content.Context;
import android.view.View;

import com.renverix.commhelper.components.floatwindow.FloatWindowService;
import com.renverix.commhelper.util.NetStateUtil;

final class RefreshClickListener implements View.OnClickListener {

	final BigFloatWindow bigFloatWindow;

	private final Context context;

	RefreshClickListener(BigFloatWindow bigFloatWindow, Context context) {
		this.bigFloatWindow = bigFloatWindow;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		// 执行后台刷新
		if (NetStateUtil.isNetworkAvailableShowToast(context)) {
			FloatWindowService.startFloatWindow(context);
		}
	}

}
