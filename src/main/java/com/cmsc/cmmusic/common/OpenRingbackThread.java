/*
 * Carries out the confirm action of OpenRingbackView by its state: net posts an empty open request
 * and closes the activity with the parsed result, sms closes with null, and verifyCode only logs
 * and leaves the screen open. An exception closes with null, and the progress bar is hidden in
 * every case.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;

import com.cmsc.cmmusic.common.model.Result;

import java.io.InputStream;

final class OpenRingbackThread extends Thread {
	final OpenRingbackView owner;

	OpenRingbackThread(OpenRingbackView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			switch (owner.state) {
			case net:
				String url = "http://203.0.113.10:90/wapServer/1.0/crbt/open";
				String param = "";
				InputStream inputStream = HttpRequestHelper.postString(
						owner.activity, url, param);
				Result result = CmmusicApi.parseOwnRingOrder(inputStream);
				Log.d("openRingback", result.toString());
				owner.activity.closeActivity(result);
				break;
			case sms:
				Log.d("RingbackOpenView", "open member by sms");
				owner.activity.closeActivity(null);
				break;
			case verifyCode:
				Log.d("RingbackOpenView", "Get download url by sign code");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			owner.activity.closeActivity(null);
		} finally {
			owner.activity.hideProgressBar();
		}
	}
}
