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
		activity.commonDialog.setTitleText("提示");
		activity.commonDialog.setMessageText("是否保存？");
		activity.commonDialog.setLeftButtonText("确定");
		activity.commonDialog.setRightButtonText("取消");
		// Asks for confirmation before saving. A new button listener is set each time the dialog
		// is shown.
		activity.commonDialog.setButtonListener(new SaveDialogClickListener(this)).show();
	}

	final EditContactActivity activity;
}
