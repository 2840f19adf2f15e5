/*
 * Handles the package dialog opened from AppDetailActivity.onSuccess by storing the chosen
 * package's code on the activity, then opening the effect-time dialog that submits the order.
 */
package com.renverix.commhelper.view.activity.group;

import com.renverix.commhelper.bean.companybusiness.res.paramObj.Packagedata;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;

final class PackageSelectListener implements CommonDialog.OnDialogButtonListener {

	final AppDetailActivity activity;
	private final ArrayList packages;

	PackageSelectListener(AppDetailActivity appDetailActivity, ArrayList packages) {
		activity = appDetailActivity;
		this.packages = packages;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		// The index matches the list position because the dialog items were built from this list
		// in the same order.
		Packagedata packagedata = (Packagedata) packages.get(which);
		// Stored before the next dialog opens, because EffectTypeSelectListener reads it when the
		// order is submitted.
		activity.packageCode = packagedata.packagecode;
		AppDetailActivity.showEffectTypeDialog(activity);
		dialog.dismiss();
	}

}
