/*
 * Confirm button: saves the check time, marks the task done and reruns checkSyncTime, so
 * LoadContactsTask posts message 0 and the server refresh starts.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.view.custom.CommonDialog;

final class RefreshConfirmListener implements CommonDialog.OnDialogButtonListener {
	final CompanyContactSync owner;

	RefreshConfirmListener(CompanyContactSync companyContactSync) {
		this.owner = companyContactSync;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int buttonId) {
		owner.saveSyncTime(owner.lastSyncTime);

		owner.markDone();
		// 重新检查并加载
		owner.checkSyncTime();
	}
}
