/*
 * Reloads contacts and the call log and marks a refresh pending. It then posts code 1011 with the
 * typed number, or code 2000 when the field is empty; both mark the screen initialized, clear the
 * pending flag and redraw the call type.
 */
package com.renverix.commhelper.view.activity.dial;

import android.os.Message;

final class DelayedSearchTask implements Runnable{

	final DialActivity activity;	
	DelayedSearchTask(DialActivity activity) {
		this.activity = activity;
    }

	@Override
	public final void run() {
		activity.loadContactCache();
		activity.callLogManager.reloadCallLog();
		activity.pendingRefresh = true;
		
		if(activity.numberInput.getText().length() > 0){
			Message mg = new Message();
			mg.what =1011;
			mg.obj = activity.numberInput.getText().toString();
			 activity.handler.sendMessage(mg);
		}else{
			if (activity.handler == null) {
                return;
            }	
			activity.handler.sendEmptyMessage(2000);
		}

	}

}
