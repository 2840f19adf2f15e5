/*
 * Drives group loading for the group fragment. Code 0 starts a GroupLoadThread, which loads the
 * data in the background and posts code 1 back; code 1 then refreshes the group views.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Handler;
import android.os.Message;

final class GroupHandler extends Handler
{
	GroupHandler(DirectoryGroupFragment directoryGroupFragment)
	{
		super();
		fragment = directoryGroupFragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch(msg.what){
		case 0:
			Thread t = new GroupLoadThread(this);
			t.start();
			break;
		case 1:
			DirectoryGroupFragment.refreshGroupViews(fragment);
			break;
		}
	}
	
	final DirectoryGroupFragment fragment;
}
