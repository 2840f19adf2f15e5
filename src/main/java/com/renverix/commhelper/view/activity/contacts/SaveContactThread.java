/*
 * Writes the edited contact to the contacts provider off the main thread, then reports to the
 * editor's handler. It posts message 1 after all data is written and message 2 when collectInput
 * returns false.
 */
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
		if (EditContactActivity.collectInput(activity)) {
			// For source 1, an empty raw contact row is inserted first, so that each following
			// save has a raw contact id to attach to.
			if (activity.fromSource == 1) {
				ContentValues values = new ContentValues();
				Uri rawContactUri = activity.getContentResolver().insert(
						ContactsContract.RawContacts.CONTENT_URI, values);// 后台插入RawContacts空记录
				long rawContactId = ContentUris.parseId(rawContactUri);

				// The id is narrowed to int for setId, while the raw contact id keeps the full
				// long.
				activity.contact.setId((int) rawContactId);
				activity.contact.setRawContactId(rawContactId);
			}

			EditContactActivity.saveName(activity);
			activity.addPhones(activity.contact.getRawContactId(), activity.newPhones);
			EditContactActivity.saveEmails(activity);
			EditContactActivity.saveOrganizations(activity);

			// Group membership is written only when groups is non-null.
			if (activity.groups != null) {
				EditContactActivity.saveGroups(activity);
			}

			EditContactActivity.savePhoto(activity);

			EditContactActivity.saveRingtone(activity);

			EditContactActivity.saveNickNames(activity);
			// Message 1 is posted only after every save step above has returned.
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(2);
		}
	}

	final EditContactActivity activity;
}
