package com.renverix.commhelper.view.activity.colorprint;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every callback is a no-op, so attaching this watcher changes nothing when the text is edited.
 */
final class EmptyTextWatcher implements TextWatcher {

    final ImageCyCustomActivity activity;

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    EmptyTextWatcher(ImageCyCustomActivity imagecycustomactivity)
    {
        activity = imagecycustomactivity;
    }
}
