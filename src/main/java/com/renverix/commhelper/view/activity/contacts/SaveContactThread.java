package com.renverix.commhelper.view.activity.contacts;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

final class SaveContactThread extends Thread
{
	SaveContactThread(EditContactActivity edit) {
		activity=edit;
	}

	@Override
	public void run() {
		if (activity.hasPhoneNumber()) {
			// Mode 1 inserts an empty raw contact first, so its id exists before data rows are
			// built against it.
			if (activity.contactMode == 1) {
				ContentValues values = new ContentValues();
				Uri rawContactUri = activity.getContentResolver().insert(
						ContactsContract.RawContacts.CONTENT_URI, values);// 后台插入RawContacts空记录
				long rawContactId = ContentUris.parseId(rawContactUri);

				activity.rawContact.setId((int) rawContactId);
				activity.rawContact.setRawContactId(rawContactId);
			}

			activity.buildNameData();
			activity.buildPhoneData();
			activity.buildEmailData();
			activity.buildCompanyData();

			// With no items, the contact's group memberships are cleared instead.
			if (activity.items.size() != 0) {
				activity.saveItems(activity.rawContact.getRawContactId(),
						activity.items);
			} else {
				activity.groupSaver.clearGroups(activity.rawContact.getRawContactId());
			}

			activity.savePhoto();

			activity.saveRawContact();

			activity.saveData();
			// 1 makes the handler apply the operations and close; 2 reports a missing phone
			// number.
			activity.saveHandler.sendEmptyMessage(1);
		} else {
			activity.saveHandler.sendEmptyMessage(2);
		}
	}

	final EditContactActivity activity;
}
