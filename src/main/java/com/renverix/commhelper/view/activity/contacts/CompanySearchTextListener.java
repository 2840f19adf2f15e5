/*
 * Drives filtering in the company contact picker from the search view. Non-empty text filters and
 * shows the result list, and empty text hides the list. A change of search type filters again only
 * when there is text and the type really changed.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.view.custom.SearchView;

final class CompanySearchTextListener implements SearchView.SearchTextListener {
    final SmsSelectContactCompanyActivity activity;
    private int lastPosition;

    CompanySearchTextListener(SmsSelectContactCompanyActivity smsSelectContactCompanyActivity) {
        this.activity = smsSelectContactCompanyActivity;
    }

    @Override
    public final void onSearchTypeChanged(int searchActionId, String searchText) {
        if (!(TextUtils.isEmpty(searchText) || this.lastPosition == searchActionId)) {
            this.activity.filterContacts(searchText);
        }
        // lastPosition records the type even when no filter ran, so the next change is compared
        // against it.
        this.lastPosition = searchActionId;
    }

    @Override
    public final void onSearchTextChanged(Editable s) {
        if (s.length() > 0) {
            this.activity.searchResultList.setVisibility(View.VISIBLE);
            this.activity.filterContacts(s.toString());
            return;
        }
        this.activity.searchResultList.setVisibility(View.GONE);
    }
}
