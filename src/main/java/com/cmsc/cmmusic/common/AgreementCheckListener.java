/*
 * Enables the register button of a RegisterView while the agreement checkbox is checked, and
 * disables it again whenever the box is unchecked.
 */
package com.cmsc.cmmusic.common;

import android.widget.CompoundButton;

final class AgreementCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final RegisterView registerView;

	AgreementCheckListener(RegisterView registerView) {
		this.registerView = registerView;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		if (isChecked) {
			this.registerView.registerButton.setEnabled(true);
			return;
		}
		this.registerView.registerButton.setEnabled(false);
	}
}
