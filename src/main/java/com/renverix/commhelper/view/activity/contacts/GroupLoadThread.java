/*
 * Loads group data off the main thread, then posts message 1 to the fragment's handler; if an
 * exception is thrown, it is printed and no message is sent.
 */
package com.renverix.commhelper.view.activity.contacts;

final class GroupLoadThread extends Thread
{

	@Override
	public void run() {
		try {
			DirectoryGroupFragment.loadGroupData(handler.fragment);
			handler.fragment.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	GroupLoadThread(GroupHandler groupHandler)
	{
		handler = groupHandler;
	}
	
	final GroupHandler handler;
}
