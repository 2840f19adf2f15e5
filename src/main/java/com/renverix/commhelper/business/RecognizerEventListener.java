/*
 * Receives dictation events from the recognizer started in VoiceInputManager.listen and feeds them
 * back into that manager's dialog, result buffer and result callback. Partial texts are appended
 * to resultBuffer, and the joined text is passed to resultCallback when the last part arrives.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.util.ResultsUtil;
import com.renverix.commhelper.util.LogUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

final class RecognizerEventListener implements RecognizerListener {

	final VoiceInputManager owner;

	RecognizerEventListener(VoiceInputManager s) {

		owner = s;
	}

	@Override
	public final void onBeginOfSpeech() {
		owner.showToast("开始说话");
		// Clearing here keeps text from the previous utterance out of the new result.
		owner.resultBuffer.delete(0, owner.resultBuffer.length());
	}

	@Override
	public final void onError(SpeechError error) {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.dismiss();
		}
		owner.resultCallback.onResult(null);
		owner.showToast(error.getPlainDescription(true));
	}

	@Override
	public final void onEndOfSpeech() {
		owner.showToast("结束说话");
		// Callers get null here at the end of speech and may still get the joined text later from
		// onResult.
		owner.resultCallback.onResult(null);
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.dismiss();
		}
	}

	@Override
	public final void onEvent(int i, int j, int k, String s) {
	}

	@Override
	public final void onResult(RecognizerResult result, boolean isLast) {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.dismiss();
		}
		String text = ResultsUtil.getAsrResult(result.getResultString());

		owner.resultBuffer.append(text);

		LogUtils.d(VoiceInputManager.TAG, "  onResult" + text);

		// For example, partial texts "你好" then "世界", with isLast set on the second, give the
		// callback "你好世界".
		if (isLast) {
			owner.resultCallback.onResult(owner.resultBuffer.toString());
			LogUtils.d(VoiceInputManager.TAG, "  onResult end" + text);
		}
	}

	@Override
	public final void onVolumeChanged(int i) {
		// Starts the spinning animation on the first volume event only. Once it is attached,
		// getAnimation is non-null and later events skip this.
		if (owner.lingxiIcon.getAnimation() == null) {
			owner.lingxiIcon.startAnimation(owner.animation);
			owner.lingxiIcon.invalidate();
		}
	}
}
