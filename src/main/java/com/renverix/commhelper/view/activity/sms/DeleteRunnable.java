/*
 * Background delete pass over the shared static selection map, which reports back to DeleteHandler
 * with message 7000.
 */
package com.renverix.commhelper.view.activity.sms;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import java.util.Map;

final class DeleteRunnable implements Runnable {
	final DeleteConfirmListener parent;
	
	DeleteRunnable(DeleteConfirmListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		int count = 0;
		// Each stored id is tried against both the sms and mms providers, each in its own try, so
		// a failure on one still attempts the other. The count grows per entry whatever the
		// outcome, so three selected ids report 3.
		for (Map.Entry<String, String> entry : SmsChatDeleteActivity.selectedIds.entrySet()) {
			String smsId = entry.getValue();
			try {	// delete sms
				parent.activity.getContentResolver().delete(Uri.parse("content://sms/" + smsId), null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {	// delete mms
				parent.activity.getContentResolver().delete(Uri.parse("content://mms/" + smsId), null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			count++;
		}
		parent.activity.dismissDeleteProgress();
		Message message = new Message();
		message.what = 7000;
		Bundle bundle = new Bundle();
		bundle.putString("success", "" + count);
		message.setData(bundle);
		parent.activity.resultHandler.sendMessage(message);
	}
}
