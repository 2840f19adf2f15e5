package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.view.custom.SearchView;

final class SearchListener implements SearchView.SearchTextListener {
	final SmsCreateMessage activity;
	private int lastSearchType;

	SearchListener(
			SmsCreateMessage paramIplus_SMSCreateMessage) {
		activity = paramIplus_SMSCreateMessage;
	}

	public final void onSearchTextChanged(Editable paramEditable) {
		// The result list is visible only while there is text. Live filtering happens only when
		// flag 16 is set.
		if (paramEditable.length() > 0)
			activity.searchResultList.setVisibility(View.VISIBLE);
		else {
			activity.searchResultList.setVisibility(View.GONE);
		}
		if (Constant.testFlag(16)) {
			activity.filterContacts(paramEditable.toString());
		}
	}

	public final void onSearchTypeChanged(int paramInt, String paramString) {
		// Refilters only when the type really changes and text exists. lastSearchType, starting at
		// 0, is updated either way.
		if ((!TextUtils.isEmpty(paramString)) && (this.lastSearchType != paramInt)) {
			activity.filterContacts(paramString);
		}
		this.lastSearchType = paramInt;
	}

}
