/*
 * Starts voice input for the group manager screen when any dialog button is pressed. The button id
 * is ignored, and results go to a GroupManagerVoiceCallback that holds this listener.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.view.custom.CommonDialog;

final class GroupManagerItemListener implements CommonDialog.OnDialogButtonListener
{
	GroupManagerItemListener(final GroupManagerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onDialogButtonClick(CommonDialog dialog, int buttonId)
	{		
		VoiceInputManager.getInstance().start(activity, new GroupManagerVoiceCallback(this));
	}

	final GroupManagerActivity activity;
}
