/*
 * Reruns the contact search after each edit of the watched text, but only while
 * Constant.testFlag(16) is true; the other two callbacks are empty.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.text.Editable;
import android.text.TextWatcher;

import com.renverix.commhelper.util.Constant;

final class NationPrsentRingTextWatcher implements TextWatcher
{
    final NationPrsentRingActivity activity;

    NationPrsentRingTextWatcher(NationPrsentRingActivity nationPrsentRingActivity)
    {
        activity = nationPrsentRingActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {}

    @Override
    public void afterTextChanged(Editable s)
    {
        // While this flag is false, typing does not filter the contacts at all.
        if (Constant.testFlag(16))
        {
            activity.searchContacts();
        }
    }
}
