/*
 * Share result callback for AppMarketActivity. On status 200 it shows a success toast, saves
 * key_is_shared as true in shared preferences and refreshes the activity's buttons. Other statuses
 * change no state.
 */
package com.renverix.commhelper.view.activity.market;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

final class AppMarketShareListener implements SocializeListeners.SnsPostListener {
	final AppMarketActivity activity;

	AppMarketShareListener(AppMarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onComplete(SHARE_MEDIA media,
			int status, SocializeEntity entity) {
		// Only status 200 counts as success; the console line below prints for every status.
		if (200 == status) {
			ToastUtil2.showShort(R.string.shareSuccess);
			SharedPreferencesUtils preferences = SharedPreferencesUtils
					.getInstance(activity);
			preferences.submitBoolean("key_is_shared", true);
			activity.updateButtons();
		}
		System.out.println("------------------->");
	}
}
