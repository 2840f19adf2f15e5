/*
 * Writes each checkbox change into the owning CorpGroupSelectAdapter's checkedStates at the row's
 * position, so that list, not the checkbox, is what getSelectedIds and later redraws read.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CorpGroupSelectAdapter   owner;
    private final int              position;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.checkedStates.set(position, isChecked);
    }
    CheckChangeListener(CorpGroupSelectAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
