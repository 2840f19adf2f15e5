/*
 * Handles taps on MemberListActivity rows in one of two modes chosen by operationType. In mode 1
 * it opens ContactDetailsActivity for the tapped contact. In any other mode it toggles the row's
 * checkbox, records the state in the adapter and refreshes the selected count, the select-all
 * label and the count text.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.contacts.ContactDetailsActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactSelectAdapter;

final class MemberListItemClick implements AdapterView.OnItemClickListener {
	final MemberListActivity activity;

	MemberListItemClick(MemberListActivity memberListActivity) {
		this.activity = memberListActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes displayedContacts, which has to stay in step with the adapter's rows.
		ContactBean contactBean = this.activity.displayedContacts.get(position);
		if (this.activity.operationType == 1) {
			Intent intent = new Intent(this.activity.context,
					ContactDetailsActivity.class);
			// The whole ContactBean goes into the intent under the linkMan key.
			intent.putExtra("linkMan", contactBean);
			this.activity.startActivity(intent);
		} else {
			ContactSelectAdapter.ContactSelectViewHolder viewHolder = (ContactSelectAdapter.ContactSelectViewHolder) view
					.getTag();
			viewHolder.checkBox.toggle();
			this.activity.adapter.setChecked(viewHolder.checkBox.isChecked(),
					contactBean.getRawContactId());

			this.activity.updateSelectedCount(this.activity.adapter.getSelectedCount());
			// When all rows are checked, for example 3 of 3, the button switches to cancelAll; any
			// lower count switches it back to allSelect.
			if (this.activity.adapter.getSelectedCount() == this.activity.adapter.getCount())
				this.activity.selectButton.setText(StringOperate.getString(R.string.cancelAll));
			else {
				this.activity.selectButton.setText(StringOperate.getString(R.string.allSelect));
			}

			this.activity.selectCountView.setText("("
					+ this.activity.adapter.getSelectedCount() + ")");
		}
	}
}
