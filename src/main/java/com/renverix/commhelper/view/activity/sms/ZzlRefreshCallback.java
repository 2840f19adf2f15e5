package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.components.SmsLoadCallback;

/**
 * End of the first template update: marks the templates loaded and reads them again.
 */
final class ZzlRefreshCallback implements SmsLoadCallback {

	final SmsZZLActivity activity;

	ZzlRefreshCallback(SmsZZLActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInitFinished(int resultCode) {
		EnterpriseUserData.getInstance().setIsSmsLoad(true);
		new ZzlReloadThread(activity).start();
	}
}
