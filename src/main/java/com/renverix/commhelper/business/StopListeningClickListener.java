/*
 * Click handler for the spinning icon in the dictation dialog: it stops the recognizer listening
 * and closes the dialog if it is showing.
 */
package com.renverix.commhelper.business;

import android.view.View;

/** TODO 弹窗 停止事件 */
final class StopListeningClickListener implements View.OnClickListener {

	final VoiceInputManager owner;

	StopListeningClickListener(VoiceInputManager v) {
		owner = v;
	}

	@Override
	public final void onClick(View view) {
		owner.recognizer.stopListening();
		if (owner.dialog != null && owner.dialog.isShowing())
			owner.dialog.dismiss();
	}
}
