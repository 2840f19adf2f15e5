/*
 * Deny button: only stores this check's time as the update date, so the next day-based check waits
 * another full day.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.view.custom.CommonDialog;

final class RefreshDenyListener implements CommonDialog.OnDialogButtonListener {
	final CompanyContactSync owner;

	RefreshDenyListener(CompanyContactSync companyContactSync) {
		this.owner = companyContactSync;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int buttonId) {
		// 暂不更新，保存本次检查时间
		owner.saveSyncTime(owner.lastSyncTime);
	}
}
