/*
 * Dialog callback for the contact details screen that forwards each item action code to the
 * activity's choosePhone.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.custom.CommonDialog;

final class DetailsCallback implements CommonDialog.OnItemActionListener {

    private final ContactDetailsActivity activity;

    DetailsCallback(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemAction(int action, Object data) {
        ContactDetailsActivity.choosePhone(activity, action);
    }

    /**
     * Plain item clicks are ignored; only the action path has an effect.
     */
    @Override
    public final void onItemClick(Object data) {
    }
}
