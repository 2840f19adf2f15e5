/*
 * When pinyin conversion finishes, posts code 5000 so the handler re-merges contacts into the call
 * log. Nothing is posted before the screen is initialized or when no handler exists.
 */
package com.renverix.commhelper.view.activity.dial;

import android.os.Message;

import com.renverix.commhelper.components.ActionListeners;
import com.renverix.commhelper.util.LogUtils;

final class PinyinConvertListener implements ActionListeners.FinishListener{

	final DialActivity activity;	
	PinyinConvertListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void onFinish() {
		if (activity.handler != null && activity.initialized) {
            Message.obtain(activity.handler, 5000)
                    .sendToTarget();
         LogUtils.v("dialtrace", "dial---拼音转化完成，发出合并通知, ");
        }

	}

}
