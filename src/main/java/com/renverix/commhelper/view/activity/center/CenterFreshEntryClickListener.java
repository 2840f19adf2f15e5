/*
 * Reacts to an entry callback that carries a value code by opening a page. It does so only when
 * the network is up, duplicateParentState is false and login succeeded. Otherwise it shows a
 * not-logged-in toast. Value -1001 opens ActivityrulesActivity with the URL from UMTagUtil, and
 * -1000 opens IntegralhallActivity.
 */
package com.renverix.commhelper.view.activity.center;

import android.content.Intent;
import android.text.TextUtils;

import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.UMTagUtil;
import com.renverix.commhelper.view.activity.integralhall.ActivityrulesActivity;
import com.renverix.commhelper.view.activity.integralhall.IntegralhallActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class CenterFreshEntryClickListener implements SmsLoadCallback {
	final CenterFreshActivity activity;

	CenterFreshEntryClickListener(CenterFreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInitFinished(int value) {
		// All three conditions feed one flag, so an offline user sees the same login toast as a
		// user who is logged out.
		boolean isNetAndLoginable = CommonUtil
				.isNetworkAvailable(activity)
				&& !activity.duplicateParentState
				&& PhoneInfoUtils.isLoginSuccess();
		if (isNetAndLoginable) {
			Intent intent = new Intent();
			switch (value) {
			case -1001:
				String url = UMTagUtil
						.getLiangJieUrl();
				// An empty URL or "0" counts as not configured. In that case a coming-soon toast
				// is shown and the method returns before startActivity.
				if (!TextUtils.isEmpty(url)
						&& !url.equals("0")) {
					intent.setClass(
							activity,
							ActivityrulesActivity.class);
					intent.putExtra(
							"webUrl", url);
					intent.putExtra(
							"activityTitleName",
							"两节活动");
				} else {
					ToastUtil2.showShort(
							"敬请期待");
					return;
				}
				break;
			case -1000:
				intent.setClass(
						activity,
						IntegralhallActivity.class);
				break;
			default:
				break;
			}
			activity.startActivity(intent);
		} else {
			ToastUtil2.showShort("尚未登录,请先登录");
		}
	}
}
