package com.renverix.commhelper.util.prinofen;

import com.renverix.commhelper.view.custom.CommonDialog;

final class EmptyDialogListener implements
		com.renverix.commhelper.view.custom.CommonDialog.OnDialogButtonListener {
	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		return;
	}
}
