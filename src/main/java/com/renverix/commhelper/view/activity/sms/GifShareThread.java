/*
 * Saves the activity's photo and sends it with the typed text as a multimedia message to the
 * conversation's numbers, off the UI thread.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

final class GifShareThread extends Thread {
	final SmsChatDeleteActivity activity;
	private final View clickedView;
	
	GifShareThread(SmsChatDeleteActivity activity, View clickedView) {
		this.activity = activity;
		this.clickedView = clickedView;
	}
	
	public final void run() {
		try {
			// The file name uses the current time in milliseconds, so each send writes a new file
			// in the genGif folder.
			String filepath = cn.quaveza.mms.PhotoPaths.getPhotoSubDir(activity, "genGif")
					+ System.currentTimeMillis() + ".png";
			if (activity.photoBitmap != null) {
				cn.quaveza.mms.BitmapFileSaver.save(activity.photoBitmap, filepath);
			}
			
			String phonenumber = SmsChatDeleteActivity.joinPhones(activity.conversation.getPhoneList());
			if (phonenumber != null && !"".equals(phonenumber)) {
				String message = activity.inputEdit.getText().toString();
				String phrasetext = activity.numberEdit.getText().toString();
				cn.quaveza.transaction.send2.MmsSender.send(activity, phonenumber, message, phrasetext, filepath);
				activity.uiHandler.sendEmptyMessage(3);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This line sits after the try, so the clicked view becomes clickable again whether the
		// send succeeded, was skipped for an empty number or threw.
		clickedView.setClickable(true);
	}
}
