/*
 * Scrolls the activity's contact list to whatever position the business-card list helper reports,
 * which keeps the visible list on the same entry as the helper.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.custom.BusinessCardListHelper;

final class AddExistingPositionListener implements BusinessCardListHelper.OnPositionChangeListener {
    final AddExistingContactsActivity activity;

    AddExistingPositionListener(AddExistingContactsActivity addExistingContactsActivity) {
        this.activity = addExistingContactsActivity;
    }

    @Override
    public final void onPositionChange(int nextPosition) {
        this.activity.contactListView.setSelection(nextPosition);
    }
}
