package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;

import com.renverix.commhelper.bean.UserData;

/**
 * Sends the Prinofen setting with the current flag.
 */
final class FeiXinClickListener implements View.OnClickListener {
	final FeiXinActivity activity;

	FeiXinClickListener(final FeiXinActivity fxActivity) {
		activity = fxActivity;
	}

	@Override
	public final void onClick(final View v) {
		// Does nothing until the Prinofen state has been queried.
		if (UserData.getInstance().isQueryPrinofen()) {
			activity.requestHelper.setPrinofenOption((UserData.getInstance().getPrinofenFlag()));
		}
	}
}
