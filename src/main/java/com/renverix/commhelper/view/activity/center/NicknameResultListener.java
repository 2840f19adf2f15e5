/*
 * Formats recognized voice text with Utils.format and writes it into the nickname dialog's input.
 * A null or empty result leaves the input unchanged.
 */
package com.renverix.commhelper.view.activity.center;

import android.text.TextUtils;

import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.util.Utils;

final class NicknameResultListener implements VoiceInputManager.VoiceResultCallback {
	final NicknameRequestListener parent;

	NicknameResultListener(NicknameRequestListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(String resultStr) {
		if (!TextUtils.isEmpty(resultStr)) {
			resultStr = Utils.format(resultStr);
			parent.holder.activity.nickNameDialog.setInputText(resultStr);
		}
	}
}
