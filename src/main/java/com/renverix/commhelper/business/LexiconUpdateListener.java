/*
 * Receives the completion of the contact lexicon upload started in ContactQueryListener and
 * ignores both the lexicon id and any error.
 */
package com.renverix.commhelper.business;

import com.iflytek.cloud.LexiconListener;
import com.iflytek.cloud.SpeechError;

/** TODO 词库更新监听器 */
final class LexiconUpdateListener implements LexiconListener {

	final VoiceInputManager owner;

	LexiconUpdateListener(VoiceInputManager l) {
		owner = l;
	}

	@Override
	public final void onLexiconUpdated(String s, SpeechError error) {
	}
}
