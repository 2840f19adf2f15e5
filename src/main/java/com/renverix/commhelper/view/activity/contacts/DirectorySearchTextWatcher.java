/*
 * Reacts to the directory search box. A text change shows the result list for non-empty text and
 * hides it otherwise, and runs a local search when flag 16 is set. A type change re-runs the
 * search for a non-empty keyword.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.view.custom.SearchView;

/**
 * @FileName: DirectorySearchTextWatcher.java
 */
final class DirectorySearchTextWatcher implements SearchView.SearchTextListener {
    /**
     * Type seen on the previous type change. It starts at 0, so a first change to type 0 does not
     * trigger a search.
     */
    private int lastSearchType;

    final DirectoryActivity activity;

    DirectorySearchTextWatcher(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.searchResultList.setVisibility(View.VISIBLE);
        } else {
            activity.searchResultList.setVisibility(View.GONE);
        }

        if (Constant.testFlag(16)) {
            activity.searchContacts(s.toString());// 本地搜索
        }
    }

    @Override
    public void onSearchTypeChanged(int type, String keyword) {

        // Searches only when the type really changed; the stored type is updated either way.
        if (!TextUtils.isEmpty(keyword) && lastSearchType != type) {
            activity.searchContacts(keyword);
        }
        lastSearchType = type;
    }

}
