/*
 * Background job that groups the contacts from ContactManager2 into merge candidates. It stores
 * the result in the activity's groups field and only then sends message 1 to the activity's
 * handler.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.ContactMerger2;

final class LoadMergeTask implements Runnable {
    final MergeContactActivity activity;

    LoadMergeTask(MergeContactActivity mergeContactActivity) {
        this.activity = mergeContactActivity;
    }

    @Override
    public final void run() {
        this.activity.groups = new ContactMerger2(ContactManager2.getInstance().getContacts()).mergeContacts();
        this.activity.handler.sendEmptyMessage(1);
    }
}
