/*
 * Asks the user to confirm saving. It sets the title, message and button texts on the editor's
 * shared dialog, then shows it with a SaveDialogClickListener that acts on the answer.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

final class SaveClickListener implements View.OnClickListener
{

	SaveClickListener(final EditContactActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		activity.dialog.setTitleText("提示");
		activity.dialog.setMessage("是否保存？");
		activity.dialog.setLeftButtonText("确定");
		activity.dialog.setRightButtonText("取消");
		activity.dialog.setDialogListener(new SaveDialogClickListener(this)).show();
	}

	final EditContactActivity activity;
}
