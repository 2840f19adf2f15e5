/*
 * Adds an empty field row to the contact editor for the chosen dialog option. Option 0 uses the
 * third entry of ContactLabels.labels, 1 adds email and 2 adds company; any other index adds no
 * row.
 */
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
	public void onDialogButtonClick(CommonDialog dialog, int index)
	{
		switch (index)
		{
		case 0:
			EditContactActivity.addFieldRow(activity, "", ContactLabels.labels[2], 3);

			break;
		case 1:
			EditContactActivity.addFieldRow(activity, "", "邮箱", 1);

			break;
		case 2:
			EditContactActivity.addFieldRow(activity, "", "公司", 2);

			break;
		}
		
		// The dialog is dismissed whatever index arrives, including unmatched ones.
		activity.moreDialog.dismiss();
	}
	
	final EditContactActivity activity;
}
