/*
 * Debounces search input in the fragment. Each text change measures the time since the previous
 * change and cancels the pending search timer when changes come within 800 ms. It also toggles the
 * voice and clear buttons, and it starts a new timer only when flag 16 is set. elapsed and
 * startTime are fragment fields shared across calls.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.renverix.commhelper.util.Constant;

import java.util.Calendar;

final class FragmentSearchTextWatcher implements TextWatcher {

    private final ContactCompanyFragment fragment;

    FragmentSearchTextWatcher(ContactCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // elapsed must be computed before startTime is overwritten. For example, changes at 1000
        // and 1500 ms give 500, which is under 800, so the earlier timer is cancelled.
        fragment.elapsed = Calendar.getInstance().getTimeInMillis() - fragment.startTime;
        fragment.startTime = Calendar.getInstance().getTimeInMillis();
        if (fragment.elapsed < 800 && fragment.searchTimer != null) {
            fragment.searchTimer.cancel();
        }
        // Empty text shows the voice button and hides the clear button; any text does the
        // opposite.
        if (s.length() > 0) {
            fragment.voiceButton.setVisibility(View.GONE);
            fragment.clearButton.setVisibility(View.VISIBLE);
        } else {
            fragment.voiceButton.setVisibility(View.VISIBLE);
            fragment.clearButton.setVisibility(View.GONE);
        }
        // A failure to start the timer is printed and swallowed so that typing continues.
        if (Constant.testFlag(16)) {
            try {
                fragment.startSearchTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
