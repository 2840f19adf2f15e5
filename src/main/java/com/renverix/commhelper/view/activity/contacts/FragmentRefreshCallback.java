/*
 * Callback for the fragment's ringtone load task: when loading ends, whatever the result code, it
 * dismisses the loading view and filters the contact list again.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.components.SmsLoadCallback;

final class FragmentRefreshCallback implements SmsLoadCallback
{

	FragmentRefreshCallback(DirectoryFragmentHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onInitFinished(int resultCode)
	{
		handler.fragment.dismissLoading();
		handler.fragment.filterContactList();
	}
	
	final DirectoryFragmentHandler handler;
}
