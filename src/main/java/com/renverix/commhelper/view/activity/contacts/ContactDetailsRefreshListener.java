/*
 * Turns a refresh action into message 0 on the activity's contactDetailsRefreshHandler, so the
 * refresh runs on that handler's thread rather than the caller's.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.components.ActionListeners;

/**
 * 刷新回调
 */
final class ContactDetailsRefreshListener implements ActionListeners {

    final ContactDetailsActivity activity;

    ContactDetailsRefreshListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.contactDetailsRefreshHandler.sendEmptyMessage(0);
    }

}
