/*
 * Collects user-word data delivered as bytes into VoiceInputManager.result. When the transfer
 * completes, it reports error, empty or success with a toast.
 */
package com.renverix.commhelper.business;

import android.os.Bundle;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;
import com.iflytek.cloud.util.UserWords;

import java.io.UnsupportedEncodingException;

final class SpeechDataListener implements SpeechListener {

	final VoiceInputManager owner;

	SpeechDataListener(VoiceInputManager s) {

		super();
		owner = s;
	}

	@Override
	public final void onData(byte data[]) {
		try {
			// Null or single-byte payloads are skipped, leaving the previous result in place.
			if (data != null && data.length > 1)
				owner.result = new String(data, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCompleted(SpeechError error) {
		if (error != null) {
			owner.showToast(error.toString());
		} else if (TextUtils.isEmpty(owner.result)) {
			owner.showToast(owner.appContext.getString(R.string.text_userword_empty));
		} else {
			// The text is parsed as a user-word list. A list with no keys is reported the same way
			// as empty input.
			UserWords words = new UserWords(owner.result.toString());

			if (words.getKeys() != null) {
				for (Object key : words.getKeys()) {
				}
				owner.showToast(owner.appContext.getString(R.string.text_download_success));
			} else {
				owner.showToast(owner.appContext.getString(R.string.text_userword_empty));
			}
		}
	}

	@Override
	public final void onEvent(int i, Bundle bundle) {
	}
}
