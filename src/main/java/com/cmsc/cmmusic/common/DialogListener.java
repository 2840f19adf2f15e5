/*
 * Receives results from the FilePickerDialog stored in RingMakerView.engine. Both a pick and a
 * back press close the dialog, and a picked path is stored in cachedPath.
 */
package com.cmsc.cmmusic.common;

final class DialogListener implements FilePickerDialog.FileSelectListener {

    DialogListener(RingMakerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onFileSelected(String path) {
        this.owner.engine.dismiss();
        this.owner.cachedPath = path;
        // A null path still overwrites cachedPath but leaves the text field unchanged, as does a
        // missing fileInput.
        if (this.owner.cachedPath != null && this.owner.fileInput != null) {
            this.owner.fileInput.setText(this.owner.cachedPath);
        }

     }

    @Override
    public final void onBackPressed() {
        this.owner.engine.dismiss();
     }

    final RingMakerView owner;
}
