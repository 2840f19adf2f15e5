/*
 * Fetches a full-song download on a worker thread for a FullSongView, choosing the path by the
 * view's state. The net path uses the chosen quality, and the sms path sends an SMS using the
 * view's arguments. verifyCode only writes a log line. The progress bar that the view showed
 * before starting this thread is hidden in finally on every path.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;

import com.cmsc.cmmusic.common.model.DownloadResult;

//*******************************************************************
//FullSongDownloadThread.java ---- This class is final.
//*******************************************************************

final class FullSongDownloadThread extends Thread
{
	/** Used in the run method. */
	final FullSongView owner;

	/** Constructor */
	FullSongDownloadThread(FullSongView fullSongView) {
		owner = fullSongView;
	}

	/** Get full song download address. */
	@Override
	public final void run() {
		try {
			DownloadResult result = null;
			switch (owner.state) {
			case net:
				Log.d("CPFullSongView", "Get download url by net");
				String index = "";
				// Maps the checked radio id to a quality index: 100 gives "0", 101 gives "1" and
				// 102 gives "2". With no button checked the id is -1, so index stays empty.
				switch (owner.radioGroup.getCheckedRadioButtonId()) {
				case 100:
					index = "0";
					break;
				case 101:
					index = "1";
					break;
				case 102:
					index = "2";
					break;
				}
				result = CmmusicApi.requestCpTimesDownlink(owner.activity,
						owner.musicId, index);
				owner.activity.finishWithResult(result);
				break;
			case sms:
				Log.d("CPFullSongView", "Get download url by sms");
				String type = owner.arguments.getString("UrlType");
				String channel = owner.arguments.getString("Channel");
				SmsSender.sendSms(owner.activity, "DCQQ", channel, owner.musicId,
						type);
				owner.activity.finishWithResult(null);
				break;
			case verifyCode:
				Log.d("CPFullSongView", "Get download url by sign code");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			owner.activity.hideProgressBar();
		}
	}
}
