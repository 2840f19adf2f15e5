/*
 * Wraps another click listener for a ToggleImageLabeledButton. Each click first flips the button's
 * stored state and updates its checked look, then forwards the click unchanged.
 */
package com.renverix.commhelper.view.activity.center.widget;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final ToggleImageLabeledButton toggleButton;
    private final View.OnClickListener clickListener;

    ToggleClickListener(ToggleImageLabeledButton toggleButton, View.OnClickListener clickListener) {
        this.toggleButton = toggleButton;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View view) {
        boolean on;
        // Inverts the stored state: true becomes false and false becomes true.
        if (toggleButton.state.get()) {
            on = false;
        } else {
            on = true;
        }
        toggleButton.state.set(on);
        // The stored state is set before the checked appearance, so both agree by the time the
        // wrapped listener runs.
        toggleButton.setChecked(on);
        // Called last, so the wrapped listener reads the already flipped state.
        this.clickListener.onClick(view);
    }
}
