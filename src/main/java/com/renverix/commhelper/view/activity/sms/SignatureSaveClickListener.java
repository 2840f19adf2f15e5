/*
 * Saves the trimmed edit-box text as the SMS signature in the Share preferences, copies it into
 * the activity, shows a toast and closes the screen.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;

import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * Stores the edited signature under "smssignature", the key SmsUtil appends to sent messages.
 */
final class SignatureSaveClickListener implements View.OnClickListener {

	final SmsSignatureActivity activity;

	SignatureSaveClickListener(SmsSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text is trimmed, so input made only of spaces saves an empty signature.
		String signature = activity.contentEdit.getText().toString().trim();
		// commit writes synchronously, so the value is stored before finish runs.
		Share.getShareNet().edit().putString("smssignature", signature).commit();
		activity.defaultSignature = signature;
		ToastUtil2.showShort("保存成功");
		activity.finish();
	}
}
