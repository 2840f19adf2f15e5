/*
 * Reports GroupPresenter's step 3 on the thread whose looper this handler bound to when the
 * presenter created it. Message codes other than 0 are ignored.
 */
package com.renverix.commhelper.business;

import android.os.Handler;
import android.os.Message;

final class GroupHandler extends Handler {

	final GroupPresenter presenter;

	GroupHandler(GroupPresenter presenter) {
		this.presenter = presenter;
	}
		
	@Override  
    public final void handleMessage(Message msg) {  
        super.handleMessage(msg);  
        switch (msg.what) {  
        case 0:  
        	presenter.listener.onStep(3);
        	break;
        default:
    		break;
        }
    }
}
