/*
 * Dials the current customer manager number from EnterpriseUserData when the call button in an
 * AppManageAdapter row is tapped. If no number is available, it shows a short toast instead.
 */
package com.renverix.commhelper.view.activity.center.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 拨打客户经理电话
 */
final class CallManagerClickListener implements View.OnClickListener {

	CallManagerClickListener(AppManageAdapter ctx) {
		this.adapter = ctx;
	}

	@Override
	public final void onClick(View v) {
		// A null or empty number is rejected before dialing.
		String managerNum = EnterpriseUserData.getInstance()
				.getCurrentManagerNum();
		if (managerNum == null || managerNum.isEmpty()) {
			ToastUtil2.showShort("客户经理号码为空");
			return;
		}
		// The number is appended unchanged to the tel: scheme. ACTION_CALL places the call
		// directly rather than opening the dialer, and it is started from the adapter's context.
		Uri telUri = Uri.parse("tel:" + managerNum);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(telUri);
		adapter.context.startActivity(intent);
	}

	private final AppManageAdapter adapter;
}
