/*
 * Starts a search when the keyboard's search action is pressed in the search field.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class NationwideRingSearchEditorActionListener implements TextView.OnEditorActionListener {
    final NationwideRingSearchActivity activity;

    NationwideRingSearchEditorActionListener(NationwideRingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.startSearch();
        }
        // True is returned for every action, so other editor actions are also reported as consumed
        // and nothing more happens for them.
        return true;
    }
}
