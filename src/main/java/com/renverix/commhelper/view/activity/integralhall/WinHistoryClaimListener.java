/*
 * Button callback for the two-button win dialog. The right button claims the prize with operate
 * type "0". The left button closes the dialog and, when the item's isGet is "1", calls claimPrize
 * with type "2".
 */
package com.renverix.commhelper.view.activity.integralhall;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.integralhall.WinHistoryInfo;
import com.renverix.commhelper.view.custom.CommonDialog;

 final class WinHistoryClaimListener implements CommonDialog.OnDialogButtonListener{
		WinHistoryClaimListener(WinHistoryItemClickHandler handler, WinHistoryInfo info,CommonDialog dialog){
			this.handler = handler;
			this.info = info;
			this.dialog = dialog;
		}
		@Override
		public void onDialogButtonClick(CommonDialog dialog, int buttonID) {
			switch (buttonID) {
			case R.id.btn_DlogLeft://放弃
				this.dialog.dismiss();
				if(this.info.isGet.equals("1")){
					WinHistoryActivity.claimPrize(this.handler.activity, "2", this.info);
				}else{
					this.dialog.dismiss();
				}
				break;
			case R.id.btn_DlogRight:
				// The right button claims without dismissing the dialog first.
				WinHistoryActivity.claimPrize(this.handler.activity, "0", this.info);
				break;
			default:
				break;
			}
		}
		
		
		WinHistoryItemClickHandler handler;
		private final WinHistoryInfo info;
		private final CommonDialog dialog;
	}
