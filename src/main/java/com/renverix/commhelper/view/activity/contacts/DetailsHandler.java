/*
 * Refreshes the contact details screen on every message it receives, whatever msg.what holds, by
 * calling refreshContact on the activity.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Handler;
import android.os.Message;

final class DetailsHandler extends Handler {

    private final ContactDetailsActivity activity;

    DetailsHandler(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        ContactDetailsActivity.refreshContact(activity);
    }
}
