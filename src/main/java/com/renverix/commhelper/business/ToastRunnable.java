/*
 * Shows the given text through VoiceInputManager's single reused toast; showToast posts it to the
 * UI thread.
 */
package com.renverix.commhelper.business;

final class ToastRunnable implements Runnable {

	final VoiceInputManager owner;

	private final String	text;

	ToastRunnable(VoiceInputManager v, String s) {

		owner = v;
		text = s;
	}

	@Override
	public final void run() {
		owner.toast.setText(text);
		owner.toast.show();
	}
}
