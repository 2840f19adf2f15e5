/*
 * On a contacts change, queues code 5000, which re-merges contacts into the loaded log unless a
 * load is pending. It then queues code 1000, which clears the call-log cache and reloads it.
 * Nothing is sent when the handler is null.
 */
package com.renverix.commhelper.view.activity.dial;

import android.os.Message;
import android.util.Log;

import com.renverix.commhelper.components.ActionListeners;
import com.renverix.commhelper.util.LogUtils;

final class ContactsChangeListener implements ActionListeners{

	final DialActivity activity;	
	ContactsChangeListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void onAction() {
		 Log.d("addObserverObj", "addObserverObj");
	        // 先进行拼音合并
	        if (activity.handler != null) {
	            Message.obtain(activity.handler, 5000)
	                    .sendToTarget();
	            // 再进行通话记录更新
	            activity.handler.sendEmptyMessage(1000);
	         LogUtils.v("dialtrace", "dial--联系人发生变化通知");
	        }
	}
}
