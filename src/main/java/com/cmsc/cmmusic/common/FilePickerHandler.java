package com.cmsc.cmmusic.common;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

// Shows a progress dialog when a directory scan takes longer than the delay
final class FilePickerHandler  extends Handler {
	final FilePickerDialog dialog;
	
	FilePickerHandler(FilePickerDialog dialog){
		super();
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message msg) {  
        if(!dialog.waiting){
		
			if(dialog.progressDialog == null){
				dialog.progressDialog = new ProgressDialog(dialog.getContext());
				dialog.progressDialog
						.setMessage("");
				// 设置ProgressDialog 的进度条是否不明确
				dialog.progressDialog.setIndeterminate(false);
	
				// 设置ProgressDialog 是否可以按退回按键取消
				dialog.progressDialog.setCancelable(false);
	
				// 让ProgressDialog显示
				dialog.progressDialog.show();
			}
      }else
      {
    	  // Swallows this message and clears the flag so the next one can show.
    	  dialog.waiting = false;
      }
 	}
}
