/*
 * Dialog button listener for the login alert of the waiting-message list; a click builds the
 * tab-screen intent from CommonUtil with argument 3 and starts it.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import android.content.Intent;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

 final class GoToTabListener implements CommonDialog.OnDialogButtonListener{
        final WaitingMsgListActivity outer_;

        GoToTabListener ( WaitingMsgListActivity outer__ ) {
            outer_ = outer__;
        }

        @Override
        public final void onDialogButtonClick(CommonDialog dialog, int position) {
            //切换页面
            Intent intent = CommonUtil.getIntentToTab(outer_.context, 3);
            // SINGLE_TOP reuses the target activity when it is already on top instead of stacking
            // a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            outer_.startActivity(intent);
        }
    }
