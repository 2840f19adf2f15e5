/*
 * On any button press, marks company info as handled in the UserData singleton and then asks the
 * activity to load company info. The flag is set before the load starts.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.view.custom.CommonDialog;

final class CompanyInfoConfirmListener implements CommonDialog.OnDialogButtonListener {
	final CenterFreshActivity activity;

	CompanyInfoConfirmListener(CenterFreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int buttonId) {
		UserData.getInstance().setHasLoadCompanyInfo(true);
		activity.loadCompanyInfo();
	}
}
