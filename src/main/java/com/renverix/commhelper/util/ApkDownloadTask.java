/*
 * Downloads the update package into external storage as a Runnable and reports to UpdateManager's
 * handler through message codes: 0 for failure, 1 for progress and 2 for a finished file. It reads
 * and writes fields shared with UpdateManager (paths, size texts, progress) and polls
 * interceptFlag to stop early. An already existing apk skips the download and goes straight to
 * install.
 */
package com.renverix.commhelper.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

final class ApkDownloadTask implements Runnable{
	final UpdateManager updateManager;
	
	ApkDownloadTask(UpdateManager updateManager){
		this.updateManager=updateManager;
	}
	
	@Override 
	public final void run() { 
		try { 
			String apkFileName=updateManager.mtheme.getPackageName() + ".apk";
			String tmpFileName=updateManager.mtheme.getPackageName() + ".tmp";
			if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) { 
				updateManager.savePath=UpdateManager.DEFAULT_FOLDER_NAME;
				File file = new File(updateManager.savePath); 
				if (!file.exists()){
					file.mkdirs(); 
				}
				updateManager.apkFilePath = updateManager.savePath + apkFileName;
				updateManager.tmpFilePath = updateManager.savePath + tmpFileName;
			}
			// If storage was not mounted the paths are not assigned above, so an unset path ends
			// the task with message 0.
			if (updateManager.apkFilePath == null || updateManager.apkFilePath=="") { 
				updateManager.mHandler.sendEmptyMessage(0); 
				return;
			}  
			File ApkFile = new File(updateManager.apkFilePath); 
			if (ApkFile.exists()) { 
				updateManager.downloadDialog.dismiss(); 
				updateManager.installApk();
			}else{ 
				// download into the temp file and rename it to the apk once complete
				File tmpFile = new File(updateManager.tmpFilePath); 
				FileOutputStream fos = new FileOutputStream(tmpFile); 
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
				URL url=new URL(updateManager.mtheme.getThemeFileUrl());
				conn = (HttpURLConnection) url.openConnection();  
				conn.connect(); 
				int length = conn.getContentLength(); 
				is = conn.getInputStream(); 
				DecimalFormat df = new DecimalFormat("0.00");   
				// The total size is shown in megabytes, e.g. 3145728 bytes / 1024 / 1024 gives
				// "3.00MB".
				updateManager.apkFileSize = df.format((float) length/1024/1024) + "MB";
				
				byte[] buf = new byte[1024]; 
				int ch = -1;
				int downLoadFileSize = 0; 
				
				do
				{ 
					ch = is.read(buf);
					downLoadFileSize+=ch;
					updateManager.tmpFileSize = df.format((float) downLoadFileSize/1024/1024) + "MB";
					// Percent of the reported content length, e.g. 1572864 of 3145728 bytes gives
					// 50.
					updateManager.progress = (int) ((float) downLoadFileSize / length * 100.0F); 
					updateManager.mHandler.sendEmptyMessage(1);
					
					// read returns -1 at end of stream, so only positive counts are written; at
					// the end the temp file becomes the apk, and message 2 is sent only if the
					// rename succeeds.
					if (ch > 0) {
						fos.write(buf, 0, ch);
					} else {
						if (tmpFile.renameTo(ApkFile)){
							updateManager.mHandler.sendEmptyMessage(2); 
						}						
						break;
					}
				} while (updateManager.interceptFlag == false); 
				} finally {
					// Nested finally blocks ensure the input stream and connection are released
					// even if closing the file stream throws.
					try {
						fos.close();
					} finally {
						if (is != null) is.close();
						if (conn != null) conn.disconnect();
					}
				}
			} 
		} catch (MalformedURLException e) { 
			e.printStackTrace(); 
			updateManager.mHandler.sendEmptyMessage(0);
		} catch (IOException e) { 
			e.printStackTrace(); 
			updateManager.mHandler.sendEmptyMessage(0);
		} 
	} 
}
