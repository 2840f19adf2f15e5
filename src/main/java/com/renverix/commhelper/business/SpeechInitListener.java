/*
 * Logs the result code returned when the recognizer created in VoiceInputManager.init finishes
 * initializing; it takes no other action.
 */
package com.renverix.commhelper.business;

import android.util.Log;

import com.iflytek.cloud.InitListener;

/** TODO 语言初始化监听器 */
final class SpeechInitListener implements InitListener {

	final VoiceInputManager owner;

	SpeechInitListener(VoiceInputManager s) {

		owner = s;
	}

	@Override
	public final void onInit(int code) {
		Log.d(VoiceInputManager.TAG, "SpeechRecognizer init() code = " + code);
	}
}
