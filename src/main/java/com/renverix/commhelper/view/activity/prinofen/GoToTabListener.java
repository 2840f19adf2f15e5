/*
 * On a dialog button, builds an intent for tab index 3 through CommonUtil and starts it from the
 * chat activity.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class GoToTabListener implements
		CommonDialog.OnDialogButtonListener {
	final PrinofenChatActivity activity;
	
	GoToTabListener(PrinofenChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDialogButtonClick(CommonDialog dialog,
			int which) {
		Intent intent = CommonUtil.getIntentToTab(activity.context, 3);
        // setFlags replaces any flags the intent already carried; SINGLE_TOP reuses the target
        // activity if it is already at the top instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
	}
}
