/*
 * On confirm, reads the nickname from the dialog's input and trims it. It sends the text through
 * requestNickName with "1" as the first argument. Blank input shows a toast and sends nothing.
 */
package com.renverix.commhelper.view.activity.center;

import android.text.TextUtils;

import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class NicknameConfirmListener implements CommonDialog.OnDialogButtonListener {
	final CenterActivity.ProfileEditHelper holder;

	NicknameConfirmListener(CenterActivity.ProfileEditHelper holder) {
		this.holder = holder;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int buttonId) {
		String nickNameStr = holder.activity.nickNameDialog.getInputView().getText().toString().trim();
		// Trimming comes first, so input made only of spaces, such as "   ", becomes "" and is
		// rejected.
		if (!TextUtils.isEmpty(nickNameStr)) {
			holder.activity.requestNickName("1", nickNameStr);
		} else {
			ToastUtil2.showLong("昵称不能为空，请输入");
		}
	}
}
