package com.renverix.commhelper.view.activity.dial;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renverix.commhelper.view.activity.scene.AlertFeedback;

/**
 * Created with the default constructor, so it runs on the looper of the thread that builds it.
 * Each message code drives one step of the dial screen.
 */
final class DialHandler extends Handler {

	final DialActivity activity;
	
    DialHandler(DialActivity activity) {
    	this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1000: // 联系人资料有变化，更新通话记录
            activity.callLogManager.clearCache();
            activity.callLogManager.reloadAsync();
            break;
        // Both load-done codes clear the loading state and then deliberately fall into 7000, so
        // the list redraws with the current call type.
        case 1011:
        case 2000:
    		activity.initialized = true;
    		activity.pendingRefresh = false;
    		// falls through to refresh the call log list
        case 7000:
        	activity.showCallType(activity.callType);
            break;
        // Search runs only in number mode once contacts are ready. Any earlier task is cancelled
        // and each query gets a fresh task.
        case 3000:
    		if(activity.enabled&&activity.initialized){
    			if (activity.searchTask == null) {
    				activity.searchTask = activity.new ContactSearchTask();
    			} else {
    				activity.searchTask.cancel(true);
    				activity.searchTask = null;
    				activity.searchTask =activity. new ContactSearchTask();
    			}
    			activity.searchTask.setKeyword(msg.obj.toString());
    			activity.searchTask.execute();
    		}
    		break;
        case 4000:
            // A call type has been loaded (msg.obj is its CallLog type, not the shown 1-4): the
            // list redraws with the shown type.
            activity.showCallType(activity.callType);
            break;
        case 5000:
        		Log.e("dialtrace","排序联系人 "+ activity.initialized);
        		// Sorting is skipped while a load is in progress. Codes 1011 and 2000 clear the
        		// flag. It merges the contacts into the loaded log off this thread and redraws (7000);
        		// it does not reload the log, whose end posts 5000 again.
        		if(!activity.pendingRefresh){
        			new Thread(new Runnable() {
        				@Override
        				public void run() {
        					activity.loadContactCache();
        					sendEmptyMessage(7000);
        				}
        			}).start();
        		}
            break;
        case 6000:// 按键振动反馈
        	AlertFeedback.getInstance().vibratePattern(activity);
        	break;
        default:
            break;
        }
    }
}
