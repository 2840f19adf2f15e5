/*
 * A TextWatcher for ImageCyCustomActivity whose three callbacks are all empty, so attaching it has
 * no effect on text edits. It holds a reference to the activity that none of the callbacks reads.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher implements TextWatcher {

    final ImageCyCustomActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    EmptyTextWatcher(ImageCyCustomActivity imageCyCustomActivity)
    {
        activity = imageCyCustomActivity;
    }
}
