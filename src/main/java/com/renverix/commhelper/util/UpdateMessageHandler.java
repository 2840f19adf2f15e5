/*
 * Applies the download task's message codes on the handler's thread: 0 closes the download dialog
 * and shows a long toast, 1 copies progress and size text into the progress views, 2 closes the
 * dialog and installs.
 */
package com.renverix.commhelper.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class UpdateMessageHandler extends Handler { 
	final UpdateManager updateManager;
	
	UpdateMessageHandler(UpdateManager updateManager){
		this.updateManager=updateManager;
	}
	@Override 
	public final void handleMessage(Message msg) { 
		switch (msg.what) { 
			case 0: 
				updateManager.downloadDialog.dismiss(); 
				Toast.makeText(updateManager.mContext, "无法下载安装文件，请检查SD卡是否挂载",Toast.LENGTH_LONG).show(); 
				break; 
			case 1: 
				updateManager.mProgress.setProgress(updateManager.progress); 
				// Integer progress can round down, e.g. 3145000 of 3145728 bytes gives 99 while
				// both texts read "3.00MB", so matching texts force the bar to 100.
				if (updateManager.tmpFileSize.equals(updateManager.apkFileSize)){
					updateManager.mProgress.setProgress(100);
				}
				updateManager.mProgressText.setText(updateManager.tmpFileSize + "/" + updateManager.apkFileSize); 
				break; 
			case 2: 
				updateManager.downloadDialog.dismiss(); 
				updateManager.installApk(); 
				break;
		}
	}
}
