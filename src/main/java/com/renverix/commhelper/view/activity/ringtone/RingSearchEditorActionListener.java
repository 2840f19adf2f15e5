/*
 * Starts a search on the keyboard's search action. It returns true for every action, so the
 * editor's default handling of other actions is consumed as well.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class RingSearchEditorActionListener implements TextView.OnEditorActionListener
{
    final Ring_SearchActivity activity;

    RingSearchEditorActionListener(Ring_SearchActivity ring_SearchActivity)
    {
        activity = ring_SearchActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Only the search action starts a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            // 按键为搜索
            activity.doSearch();
        }

        return true;
    }
}
