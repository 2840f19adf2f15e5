/*
 * Click handler that logs the cancel click under its own class name and hands it to the owning
 * RingMakerView's onCancel.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    CancelClickListener(RingMakerView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Log.d(this.getClass().getSimpleName(), "cancel button clicked");
        this.owner.onCancel();
    }

    final RingMakerView owner;
}
