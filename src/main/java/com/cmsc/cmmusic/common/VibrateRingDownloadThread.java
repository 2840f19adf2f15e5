package com.cmsc.cmmusic.common;

import android.util.Log;

import com.cmsc.cmmusic.common.model.DownloadResult;

//*******************************************************************
//VibrateRingDownloadThread.java
//*******************************************************************

final class VibrateRingDownloadThread extends Thread
{
	/** Used in the run method. */
	final VibrateRingOrderView owner;

	/** Constructor */
	VibrateRingDownloadThread(VibrateRingOrderView vibrateRingOrderView) {
		owner = vibrateRingOrderView;
	}

	/** Get vibrate ring download address. */
	@Override
	public final void run() {
		try {
			DownloadResult result = null;
			// Net requests the download with the checked quality; sms sends a text and closes with
			// a null result; verifyCode only logs and leaves the page open.
			switch (owner.state) {
			case net:
				Log.d("CPVibrateRingOrderView", "Get download url by net");
				String index = "";
				switch (owner.radioGroup.getCheckedRadioButtonId()) {
				case 100:
					index = "0";
					break;
				case 101:
					index = "1";
					break;
				}
				// With no radio button checked the index stays empty and is sent as is.
				result = CmmusicApi.requestCpTimerDownlink(
						owner.activity, owner.musicId, index);
				owner.activity.finishWithResult(result);
				break;
			case sms:
				Log.d("CPVibrateRingOrderView", "Get download url by sms");
				String type = owner.arguments.getString("UrlType");
				String channel = owner.arguments.getString("Channel");
				SmsSender.sendSms(owner.activity, "DCZL", channel,
						owner.musicId, type);
				owner.activity.finishWithResult(null);
				break;
			case verifyCode:
				Log.d("CPVibrateRingOrderView", "Get download url by sign code");
				break;
			}
		} catch (Exception e) {
			// Exceptions are printed and the page closes with a null result; the finally block hides
			// the progress bar on every path.
			e.printStackTrace();
			owner.activity.finishWithResult(null);
		} finally {
			owner.activity.hideProgressBar();
		}
	}
}
