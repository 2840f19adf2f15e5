/*
 * Switches the search field's buttons as its text changes. Non-empty text shows the search and
 * clear buttons and hides voice search. Empty text shows only voice search.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class NationwideRingSearchTextWatcher implements TextWatcher {
    final NationwideRingSearchActivity activity;

    NationwideRingSearchTextWatcher(NationwideRingSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Unused; only afterTextChanged reacts to edits.
     */
    @Override
    public final void onTextChanged(CharSequence S, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This runs after each change, including text set or cleared by code, so the buttons
        // follow the text.
        if (s.length() > 0) {
            activity.searchButton.setVisibility(View.VISIBLE);
            activity.voiceSearchButton.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.voiceSearchButton.setVisibility(View.VISIBLE);
            activity.searchButton.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.GONE);
        }
    }
}
