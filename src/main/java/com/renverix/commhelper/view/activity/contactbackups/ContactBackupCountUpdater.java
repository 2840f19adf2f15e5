/*
 * Receives count progress from the contact backup manager and writes the phone count and the cloud
 * count, as decimal text, into the two count views of its activity.
 */
package com.renverix.commhelper.view.activity.contactbackups;

import com.renverix.commhelper.business.ContactBackupManager;

final class ContactBackupCountUpdater implements ContactBackupManager.ProgressCallback {
	final ContactBackupsActivity activity; 
	
	ContactBackupCountUpdater(ContactBackupsActivity activity){
		this.activity =activity;
	}
	
	@Override
	public final void onProgress2(int phoneContactCount, int cloudContactCount) {
		activity.localCountView.setText(String.valueOf(phoneContactCount));
		activity.cloudCountView.setText(String.valueOf(cloudContactCount));
	}
}
