/*
 * Toggles the tapped contact's checkbox in the member picker and records the new state in
 * memberAdapter by raw contact id. It then refreshes the three places that show the selection: the
 * activity's count through refreshSelectCount, the select-all button label and selectCountText.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactSelectAdapter;

final class GroupMemberItemClick implements AdapterView.OnItemClickListener {
	final GroupMember_TwoActivity activity;

	GroupMemberItemClick(GroupMember_TwoActivity groupMember_TwoActivity) {
		this.activity = groupMember_TwoActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes shownContacts, so that list has to match the adapter's current rows.
		ContactBean contactBean = this.activity.shownContacts
				.get(position);
		ContactSelectAdapter.ContactSelectViewHolder contactViewHolder = (ContactSelectAdapter.ContactSelectViewHolder) view
				.getTag();
		contactViewHolder.checkBox.toggle();
		this.activity.memberAdapter.setChecked(contactViewHolder.checkBox.isChecked(),
				contactBean.getRawContactId());

		GroupMember_TwoActivity.refreshSelectCount(this.activity, this.activity.memberAdapter.getSelectedCount());
		// When every row is selected, for example 5 of 5, the button offers cancelAll; otherwise,
		// for example 4 of 5, it offers allSelect.
		if (this.activity.memberAdapter.getSelectedCount() == this.activity.memberAdapter
				.getCount())
			this.activity.selectButton.setText(StringOperate.getString(R.string.cancelAll));
		else {
			this.activity.selectButton.setText(StringOperate.getString(R.string.allSelect));
		}

		this.activity.selectCountText.setText("("
				+ this.activity.memberAdapter.getSelectedCount() + ")");
	}
}
