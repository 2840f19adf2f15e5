package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.constant.ContactLabels;
import com.renverix.commhelper.view.custom.CommonDialog;

final class AddFieldDialogListener implements CommonDialog.OnDialogButtonListener
{
	AddFieldDialogListener(final EditContactActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onDialogButtonClick(CommonDialog paramCommonDialog, int paramInt)
	{
		switch (paramInt)
		{
		case 0:
			activity.addFieldRow("", ContactLabels.labels[2], 3);

			break;
		case 1:
			activity.addFieldRow("", "邮箱", 1);

			break;
		case 2:
			activity.addFieldRow("", "公司", 2);

			break;
		}
		
		// Dismissed for every index, including ones that add no row.
		activity.popupWindow.dismiss();
	}
	
	final EditContactActivity activity;
}
