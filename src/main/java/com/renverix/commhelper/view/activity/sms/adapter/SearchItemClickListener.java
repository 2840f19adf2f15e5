/*
 * Handles taps on a search result row. It reads the row position from the tag stored under
 * R.id.lySmsSearchItem and passes the contact at that position to the adapter's ResultCallback.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;

/**
 * 短信选择-搜索联系人触点监听
 */
final class SearchItemClickListener implements View.OnClickListener {
	/**
	 * 对应的adapter
	 */
	final SearchContactAdapter adapter;

	/**
	 * 短信选择-搜索联系人触点监听
	 * 
	 * @param adapter
	 *            adapter对应的
	 */
	SearchItemClickListener(SearchContactAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		int position = (Integer) v.getTag(R.id.lySmsSearchItem);
		// Nothing happens when no callback is set or the list has shrunk below the stored position
		// since the row was bound.
		if (adapter.listener != null && position < adapter.contacts.size()) {

			SmsContactInfo item = adapter.contacts.get(position);
			adapter.listener.onResult(item);
		}
	}
}
