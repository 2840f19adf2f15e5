/*
 * Swaps the search bar's buttons as the text changes. With any text, search and clear are shown
 * and voice is hidden. When the box is emptied, voice is shown and the other two are hidden.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索框文本值变化事件监听
 */
final class RingSearchTextWatcher implements TextWatcher
{
    final Ring_SearchActivity activity;

    RingSearchTextWatcher(Ring_SearchActivity ring_SearchActivity)
    {
        activity = ring_SearchActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Only afterTextChanged acts, so the buttons follow the final text of each edit, including
        // text set from code.
        if (s.length() > 0)
        {
            activity.searchButton.setVisibility(View.VISIBLE);
            activity.voiceButton.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.voiceButton.setVisibility(View.VISIBLE);
            activity.searchButton.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.GONE);
        }
    }
}
