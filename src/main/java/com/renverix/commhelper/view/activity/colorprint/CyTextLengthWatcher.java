/*
 * Watches the content field and works out how many characters remain against a limit of 45 after
 * each change; the other two callbacks are empty.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 内容输入监听器
 */
final class CyTextLengthWatcher implements TextWatcher {
	final CyCustomActivity activity;

	CyTextLengthWatcher(final CyCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		if (null != s) {
			// 剩余可输入字数，上限45
			int surplusLength = 45 - s.toString().length();
			// Clamped at zero, so 50 typed characters give 0 rather than -5.
			surplusLength = Math.max(0, surplusLength);
		}
	}
}
