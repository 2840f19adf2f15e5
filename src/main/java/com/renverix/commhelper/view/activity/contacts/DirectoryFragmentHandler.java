/*
 * Fragment-side message handling for the directory. Each what code refreshes, filters or
 * re-indexes the contact list, shows the dialog, searches, or starts a ringtone load whose
 * callback dismisses loading and filters the list.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.components.RingtoneLoadTask;

final class DirectoryFragmentHandler extends Handler
{    	
    DirectoryFragmentHandler(DirectoryDefaultFragment directoryFragment)
    {
        fragment = directoryFragment;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Contacts are refreshed before the list is filtered, so filtering sees the refreshed
		// data.
		case 5:
			fragment.refreshContacts();
			fragment.filterContactList();
			break;
		case 1:
			fragment.dismissLoading();
			// 刷新
			fragment.updateContactList(fragment.contactList);
			break;
		case 6:
			DirectoryDefaultFragment.rebuildLetterIndex(fragment);
			break;
		case 4:
			if (fragment.dialogHolder.shouldShow()) {
				fragment.dialogHolder.show();
			}
			break;
		case 12:
			// Code 12 expects the search name as a String in msg.obj.
			String name = (String) msg.obj;
			fragment.searchContacts(name);
			break;
		case 3:
			RingtoneLoadTask task = new RingtoneLoadTask(new FragmentRefreshCallback(this));
			task.execute();
			break;
		case 7:
			fragment.dismissLoading();
			fragment.filterContactList();
			// Code 7 rebuilds the letter index after filtering, so the index matches the filtered
			// list.
			DirectoryDefaultFragment.rebuildLetterIndex(fragment);
			break;
		case 9:
			DirectoryDefaultFragment.checkSelectedGroup(fragment);
			break;
		default:
			break;
		}
	}
    
    final DirectoryDefaultFragment fragment;
}
