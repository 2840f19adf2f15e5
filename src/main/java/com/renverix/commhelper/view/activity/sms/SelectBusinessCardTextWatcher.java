/*
 * Re-filters the contacts of the owning SelectBusinessCardActivity after each edit of the watched
 * text, but only while Constant.testFlag(16) returns true. Any exception from the filter is
 * printed and swallowed, so typing goes on uninterrupted.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextWatcher;

import com.renverix.commhelper.util.Constant;

final class SelectBusinessCardTextWatcher implements TextWatcher {

    final SelectBusinessCardActivity activity;

    SelectBusinessCardTextWatcher(final SelectBusinessCardActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void afterTextChanged(Editable arg0) {
        if (Constant.testFlag(16)) {
            try {
                activity.filterContacts();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

}
