/*
 * Handles a dialog button by dismissing the dialog and doing nothing else, so no download is
 * started.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.view.custom.CommonDialog;

final class UpdateCancelListener implements CommonDialog.OnDialogButtonListener{
	final UpdateManager updateManager;
	
	UpdateCancelListener(UpdateManager updateManager){
		this.updateManager=updateManager;
	}
	
	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) { 
		dialog.dismiss(); 
	}
}
