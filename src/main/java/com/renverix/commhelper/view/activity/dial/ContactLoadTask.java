/*
 * Runnable that loads the corporate address cache's search data. If the number field then holds
 * text, it posts that text with code 3000 so the handler reruns the contact search on the main
 * thread.
 */
package com.renverix.commhelper.view.activity.dial;

import android.os.Message;
import android.text.TextUtils;

import com.renverix.commhelper.business.CorpAddressCache;

final class ContactLoadTask implements Runnable {

	final DialActivity activity;
	ContactLoadTask(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void run() {
		CorpAddressCache.getInstance();
		CorpAddressCache.loadSearchResult();
		String query = activity.numberInput.getText().toString();
		if (!TextUtils.isEmpty(query)) {
			Message message = Message.obtain(activity.handler,
					3000);
			message.obj = query;
			message.sendToTarget();
		}
	}

}
