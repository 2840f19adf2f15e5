/*
 * Applies the editor's group selection when any button of the dialog is pressed; the position
 * argument is not consulted.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.custom.CommonDialog;

final class ItemDialogCallback implements CommonDialog.OnDialogButtonListener
{
	ItemDialogCallback(final EditContactActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onDialogButtonClick(CommonDialog dialog, int position)
	{
		EditContactActivity.applyGroupSelection(activity);
	}
	
	final EditContactActivity activity;
}
