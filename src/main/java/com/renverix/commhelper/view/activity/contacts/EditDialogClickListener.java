/*
 * Handles the save-prompt buttons in the contact editor. The left button saves only when the
 * trimmed name is non-empty and otherwise warns and leaves the editor open; the right button
 * closes the editor without saving.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class EditDialogClickListener implements CommonDialog.OnDialogButtonListener
{
	EditDialogClickListener(final EditContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int buttonId)
	{		
		switch (buttonId) {
		case R.id.btn_DlogLeft:
			final String name = activity.nameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				ToastUtil2.showShort("请填写联系人姓名"); // 显示警告信息
			} else {
				activity.startSave(); // 保存
			}
			break;
		case R.id.btn_DlogRight:
			activity.finish();
			break;
		}
	}
	final EditContactActivity activity;
}
