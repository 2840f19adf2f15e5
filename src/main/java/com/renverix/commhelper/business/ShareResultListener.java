/*
 * Reacts to the end of a share started by MarketActivityHelper.onClickShare. On status 200 it
 * shows a success toast. If a phone number was known and the user is logged in, it then reports
 * the share through the shared request manager; otherwise it shows a login hint.
 */
package com.renverix.commhelper.business;

import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.center.CenterActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 分享的回调
 *
 */
final class ShareResultListener implements SocializeListeners.SnsPostListener {

	/**
	 * Captured when the share dialog opened, not read again at completion.
	 */
	private final String phoneNumber;
	final MarketActivityHelper owner;

	ShareResultListener(MarketActivityHelper owner, String phoneNumber) {
		super();
		this.owner = owner;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		if (200 == stCode) {
			ToastUtil2.showShort(R.string.shareSuccess);
			// 记录分享，但需登录
			if (!TextUtils.isEmpty(phoneNumber) && CenterActivity.isLoggedIn()) {
				MarketActivityHelper.requestManager.recordShare(phoneNumber);
			} else {
				ToastUtil2.showLong(R.string.shareNoLogin);
			}
		}
	}
}
