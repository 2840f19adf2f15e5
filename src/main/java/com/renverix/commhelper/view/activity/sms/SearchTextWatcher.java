/*
 * Switches the conversation screen between its normal list and the search results as the search
 * field changes, and runs the search again after every edit.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;

final class SearchTextWatcher implements TextWatcher {
	final SmsConversationActivity activity;
	
	SearchTextWatcher(SmsConversationActivity activity) {
		this.activity = activity;
	}
	
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	public final void afterTextChanged(Editable s) {
		// Non-empty text hides voice search, shows the clear button, runs the query and records
		// one sms_search statistic per edit. Clearing the field restores the voice button and the
		// main list.
		if (s.length() > 0) {
			activity.voiceSearchButton.setVisibility(View.GONE);
			activity.clearButton.setVisibility(View.VISIBLE);
			SmsConversationActivity.searchConversations(activity, activity.searchInput.getText().toString()); // 查询数据
			activity.searchList.setVisibility(View.VISIBLE);
			activity.mainListView.setVisibility(View.GONE);
			StatisiticUtil.functiontSatistics(activity, "sms_search");
		} else {
			activity.voiceSearchButton.setVisibility(View.VISIBLE);
			activity.clearButton.setVisibility(View.GONE);
			activity.searchList.setVisibility(View.GONE);
			activity.mainListView.setVisibility(View.VISIBLE);
		}
	}
}
