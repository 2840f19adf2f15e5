/*
 * Dispatches directory activity messages by their what code. A code reloads groups, refreshes the
 * contact list, shows the company dialog, searches, or starts background work. Code 3 starts a
 * ringtone load task whose callback dismisses the loading view. Code 8 starts a reload thread that
 * posts code 9 back once the groups are loaded.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.components.RingtoneLoadTask;

final class DirectoryActivityHandler extends Handler
{
	DirectoryActivityHandler(DirectoryActivity dirActivity)
	{
		activity = dirActivity;
	}
	
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what){
		// After contacts change, groups, group selection and the head view are rebuilt, and the
		// current search is run again with the trimmed search text so that results reflect the new
		// data.
		case 5:
			Log.e(DirectoryActivity.TAG,"MSG_CONTACT_CHANGE ");
			DirectoryActivity.loadGroups(activity);
			DirectoryActivity.refreshGroupSelect(activity);
			DirectoryActivity.resetHeadView(activity);
			activity.searchContacts(activity.searchView.getEditText().getText().toString().trim());
			break;
		case 1:
			activity.dismissLoading();
			// 刷新
			activity.refreshContactList( activity.contactList);
			break;
		case 6:
			activity.refreshContactList(activity.contactList);
			break;
		case 4:
			// The company dialog appears only when it reports that it should.
			if(activity.companyDialog.shouldShow()){
				activity.companyDialog.show();
			}
			break;
		case 12:
			// Code 12 expects the search name as a String in msg.obj.
			String name = (String) msg.obj;
			activity.searchContacts(name);
			break;
		case 3:
			RingtoneLoadTask task = new RingtoneLoadTask(new RefreshCallback(this));
			task.execute();
			break;
		case 9:
			DirectoryActivity.resetLetterIndex(activity);
			DirectoryActivity.refreshGroupSelect(activity);
			break;
		case 7:
			activity.dismissLoading();
			activity.refreshContactList(activity.contactList);
			break;
		case 8:
			Thread t = new ReloadThread(this);
			t.start();
			break;
		case 10:
			UserData.getInstance().setHasLoadCompanyInfo(true);
			break;
		case 11:
			// Clearing the flag marks the groups as not yet loaded.
			activity.hasLoadedGroups = false;
			break;
		default:
			break;
		}
	};
	
	final DirectoryActivity activity;
}
