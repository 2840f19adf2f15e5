/*
 * Runs messages for the waiting-message list: what 0 dismisses the loading dialog after the delay
 * thread's wait, and what 1 rebuilds the list from the DaibanInfoRes cached in EnterpriseUserData.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.DaibanInfoRes;

 final class WaitingMsgHandler extends Handler{
	 final WaitingMsgListActivity outer_;
        WaitingMsgHandler ( WaitingMsgListActivity outer__ ) {
            outer_ = outer__;
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                outer_.loadingDialog.dismiss();
                break;
            case 1:
            	DaibanInfoRes daibanInfoRes = EnterpriseUserData.getInstance().daibanInfoRes();
            	// updateMsgList is private, so this class goes through the activity's static
            	// bridge; other what values do nothing.
            	WaitingMsgListActivity.callUpdateMsgList(outer_, daibanInfoRes);
            	break;
            }
        }
    }
