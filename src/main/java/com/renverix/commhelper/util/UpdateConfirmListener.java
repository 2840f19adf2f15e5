/*
 * Handles the accepting button of the update prompt: the prompt is dismissed first, then
 * UpdateManager's showDownloadDialog is called.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.view.custom.CommonDialog;

final class UpdateConfirmListener implements CommonDialog.OnDialogButtonListener {
	final UpdateManager updateManager;
	
	UpdateConfirmListener(UpdateManager updateManager){
		this.updateManager=updateManager;
	}
	
	@Override public final void onDialogButtonClick(CommonDialog dialog, int which) {  
		dialog.dismiss(); 			
		updateManager.showDownloadDialog(); 
	} 
}
