/*
 * Live filter for the group search box: after each edit the groups are filtered with the full
 * current text, and the clear button is shown only while the box holds text.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class GroupSearchTextWatcher implements TextWatcher {

    final PrinofenGroupActivity activity;
    
    /**
     * Text as it stood before the latest edit, saved in beforeTextChanged; null until the first
     * edit.
     */
    String lastText;

    GroupSearchTextWatcher(PrinofenGroupActivity activity) {
        this.activity = activity;
        lastText = null;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Runs after every edit, including one that empties the box, in which case the filter gets
        // an empty string.
        PrinofenGroupActivity.filterGroups(activity, s.toString());
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }
}
