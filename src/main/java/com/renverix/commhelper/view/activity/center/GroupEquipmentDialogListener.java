/*
 * On a dialog button press, marks company info as loaded and shows the company selector views. It
 * then applies the given group and notifies the center widget of a group equipment setting change.
 * Finally it clears the toastOpenCompany preference for the logged-in number.
 */
package com.renverix.commhelper.view.activity.center;

import android.view.View;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.sms.SharePreferencesOper;
import com.renverix.commhelper.view.custom.CommonDialog;

final class GroupEquipmentDialogListener implements CommonDialog.OnDialogButtonListener {
	/**
	 * The group is fixed when the listener is built and is applied on the button press.
	 */
	private final TelephoneGroupData group;
	final MyCenterActivity activity;

	GroupEquipmentDialogListener(MyCenterActivity activity, TelephoneGroupData group) {
		this.activity = activity;
		this.group = group;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int buttonId) {
		UserData.getInstance().setHasLoadCompanyInfo(true);
		// The drop-down icon is visible only for more than one group. For example, a list of 2
		// shows it, and a list of 1 hides it.
		if (activity.groupList.size() > 1) {
			activity.downIcon.setVisibility(View.VISIBLE);
		} else {
			activity.downIcon.setVisibility(View.GONE);
		}
		// The selector layout and the name text are shown whatever the group count.
		activity.companySelectLayout.setVisibility(View.VISIBLE);
		activity.ecNameText.setVisibility(View.VISIBLE);
		// The group is applied through selectCompany before the settings page opens.
		MyCenterActivity.selectCompany(activity, group);
		activity.centerWidget.onSettingChanged("settings_type_group_equipment");
		//设置已经被弹出
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
                PhoneInfoUtils.getLoginPhoneNum(), 2, "toastOpenCompany", false);
	}
}
