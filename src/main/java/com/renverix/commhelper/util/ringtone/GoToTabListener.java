/*
 * Dialog button handler that opens the intent CommonUtil builds for tab 3 from the window's
 * context, ignoring which button was pressed. setFlags replaces any flags that intent already
 * carried with FLAG_ACTIVITY_SINGLE_TOP.
 */
package com.renverix.commhelper.util.ringtone;

import android.content.Intent;

import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class GoToTabListener implements CommonDialog.OnDialogButtonListener {
	final RingBeanClickListener parent;

	GoToTabListener(RingBeanClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog,
			int btnType) {
		Intent intent = CommonUtil.getIntentToTab(
				parent.window.mContext, 3);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		parent.window.mContext.startActivity(intent);
	}
}
