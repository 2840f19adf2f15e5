/*
 * A tapped row's text is fetched from the activity's signatureItems by list position and replaces
 * the text in the edit box.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

/**
 * A recommended signature is copied into the edit box.
 */
final class SignatureItemClickListener implements AdapterView.OnItemClickListener {

	final SmsSignatureActivity activity;

	SignatureItemClickListener(SmsSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.contentEdit.setText(activity.signatureItems.get(position));
		// Puts the cursor after the copied text, so typing continues at the end instead of the
		// start.
		activity.contentEdit.setSelection(activity.contentEdit.getText().length());
	}
}
