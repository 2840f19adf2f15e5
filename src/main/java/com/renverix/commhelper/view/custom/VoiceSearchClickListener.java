/*
 * Reports a tap on the voice search button to the callback with the id voice_search_ibt. Unlike
 * the left and right button listeners, it does not dismiss the dialog, so the callback decides
 * whether the dialog stays open.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

import com.renverix.commhelper.R;

final class VoiceSearchClickListener implements android.view.View.OnClickListener {
    final CommonDialog dialog;
    private final CommonDialog.OnDialogButtonListener callback;

    VoiceSearchClickListener(CommonDialog dialog,
                             CommonDialog.OnDialogButtonListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.onDialogButtonClick(dialog, R.id.voice_search_ibt);
    }
}
