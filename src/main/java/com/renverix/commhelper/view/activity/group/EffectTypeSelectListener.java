/*
 * Handles the effect-time dialog, the last step of ordering online. It maps the chosen item to an
 * effect type code and submits the open-business request with the package code the previous dialog
 * stored on the activity.
 */
package com.renverix.commhelper.view.activity.group;

import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.CommonDialog;

final class EffectTypeSelectListener implements CommonDialog.OnDialogButtonListener {

	final AppDetailActivity activity;

	EffectTypeSelectListener(AppDetailActivity appDetailActivity) {
		activity = appDetailActivity;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		// Item 0 gives "1", item 1 gives "2", and any other index keeps the default "1".
		String effectType = "1";
		switch (which) {
		case 0:
			effectType = "1";
			break;
		case 1:
			effectType = "2";
			break;

		default:
			break;
		}
		if (activity.productOrderService == null) {
			activity.productOrderService = new GroupBusinessRequests(activity);
		}
		activity.productOrderService.requestOpenGroupMemberBusiness(EnterpriseUserData.getInstance().getCurrentCompany(), PhoneInfoUtils
				.getLoginPhoneNum(), activity.functionInfo.menberBizCode, activity.packageCode, effectType);
		// Dismissed after the request is sent; the result arrives in AppDetailActivity.onSuccess.
		dialog.dismiss();
	}
}
