package com.renverix.commhelper.view.activity.integralhall;

import com.renverix.commhelper.view.custom.CommonDialog;

  /**
   * Button callback for the one-button win dialog; any press dismisses the dialog given to the
   * constructor, which WinHistoryItemClickHandler makes the same dialog it is attached to.
   */
  final class WinPrizeDialogListener implements CommonDialog.OnDialogButtonListener{
	WinPrizeDialogListener(WinHistoryItemClickHandler handler,CommonDialog dialog){
		this.handler = handler;
		this.dialog = dialog;
	}
	@Override
	public void onDialogButtonClick(CommonDialog dialog, int buttonID) {
		this.dialog.dismiss();
	}
	
	WinHistoryItemClickHandler handler;
	private final CommonDialog dialog;
}
