/*
 * Reloads the activity's groups on a background thread and then posts message 9, which resets the
 * letter index and group selection; if an exception is thrown, it is printed and that message is
 * not posted.
 */
package com.renverix.commhelper.view.activity.contacts;

final class ReloadThread extends Thread
{
	ReloadThread(DirectoryActivityHandler activityHandler)
	{
		handler = activityHandler;
	}


	@Override
	public void run() {
		try {
			DirectoryActivity.loadGroups(handler.activity);
			handler.activity.handler.sendEmptyMessage(9);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final DirectoryActivityHandler handler;
}
