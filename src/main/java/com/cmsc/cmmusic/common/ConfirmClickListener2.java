/*
 * Click handler that forwards every click to the owning RingMakerView's onConfirm, whichever view
 * was clicked.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class ConfirmClickListener2 implements View.OnClickListener {

    ConfirmClickListener2(RingMakerView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.onConfirm();
    }

    final RingMakerView owner;
}
