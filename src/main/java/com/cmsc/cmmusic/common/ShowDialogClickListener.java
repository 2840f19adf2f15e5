/*
 * Click handler that opens the file picker. The first click creates the FilePickerDialog and wires
 * it to the owner's fileSelectListener, and later clicks reuse that stored instance.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {

    ShowDialogClickListener(RingMakerView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        if(this.owner.engine == null) {
            this.owner.engine = new FilePickerDialog(RingMakerView.activity);
            this.owner.engine.setListener(this.owner.fileSelectListener);
        }

        this.owner.engine.showFileDialog();
     }

    final RingMakerView owner;
}
