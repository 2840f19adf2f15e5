/*
 * Runnable that waits half a second and then loads group data for the group fragment on whichever
 * thread runs it.
 */
package com.renverix.commhelper.view.activity.contacts;

final class DelayedGroupRefresh implements Runnable
{
	DelayedGroupRefresh(DirectoryGroupFragment directoryGroupFragment)
	{
		fragment = directoryGroupFragment;
	}

	@Override
	public void run()
	{		
		// If the wait is interrupted, the load is skipped and only the stack trace is printed.
		try {
			Thread.sleep(500);
			DirectoryGroupFragment.loadGroupData(fragment);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	final DirectoryGroupFragment fragment;
}
