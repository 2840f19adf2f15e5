/*
 * Passes every click on its view to the RegisterSuccessView it was built with, through confirm().
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class ConfirmClickListener3 implements View.OnClickListener {

    ConfirmClickListener3(RegisterSuccessView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.confirm();
    }

    final RegisterSuccessView owner;
}
