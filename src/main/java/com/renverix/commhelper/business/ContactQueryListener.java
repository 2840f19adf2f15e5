/*
 * Handles the result of an asynchronous contact-name query started by
 * VoiceInputManager.queryAllContacts. It uploads the names to the recognizer as the "contact"
 * lexicon and skips the upload once contactsLoaded is true.
 */
package com.renverix.commhelper.business;

import android.text.TextUtils;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.util.ContactManager;

final class ContactQueryListener implements ContactManager.ContactListener {

	final VoiceInputManager owner;

	ContactQueryListener(VoiceInputManager v) {

		owner = v;
	}

	@Override
	public final void onContactQueryFinish(String text, boolean success) {
		if (success && !TextUtils.isEmpty(text)) {
			if (owner.contactsLoaded == false) {

				owner.recognizer.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
				// 设置文本编码格式
				owner.recognizer.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");

				// A return of 0 marks the contacts as loaded. Any other code leaves the flag
				// false, so a later queryAllContacts queries and uploads again.
				owner.resultCode = owner.recognizer.updateLexicon("contact", text, owner.lexiconListener);
				if (owner.resultCode == 0) {
					owner.contactsLoaded = true;
				}
			}
		}
	}
}
