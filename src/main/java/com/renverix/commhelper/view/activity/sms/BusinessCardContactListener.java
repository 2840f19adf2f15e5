/*
 * Both pick actions lead to pick, which builds the card text from the contact at the given index
 * in the activity's contacts list, sets it as an OK result and finishes; the other three callbacks
 * are empty.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactsAdapter;

import java.util.List;

/**
 * A tapped or long-pressed contact goes back to the caller as "businesscard_content": the card label and name,
 * then type:number of the first phone.
 */
final class BusinessCardContactListener implements ContactsAdapter.ContactActionListener {

	final SelectBusinessCardActivity activity;

	BusinessCardContactListener(SelectBusinessCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemLongClick(int group, int position) {
		// Only the group index is used, so a long press on any row of a contact picks that whole
		// contact.
		pick(activity.contacts.get(group));
	}

	@Override
	public void onGroupClick(int position) {
		pick(activity.contacts.get(position));
	}

	@Override
	public void onMoreClick(View view) {
	}

	@Override
	public void onPrintNumber(String tel) {
	}

	@Override
	public void onRingtoneNumber(String tel) {
	}

	private void pick(ContactBean contact) {
		StringBuilder body = new StringBuilder(activity.getString(R.string.business_card_name))
				.append(contact.getName());
		List<PhoneInner> phones = contact.getPhones();
		// Only the first phone is written. A contact with two numbers yields the label and name, a
		// newline, then the first number's type, a colon and its number; with no phones the body
		// is just the label and name.
		if (phones != null && phones.size() > 0) {
			body.append("\n").append(phones.get(0).getNumberType()).append(":")
					.append(phones.get(0).getMultiNumber());
		}
		Intent intent = new Intent();
		intent.putExtra("businesscard_content", body.toString());
		// The result is set before finish so that the caller receives it.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
