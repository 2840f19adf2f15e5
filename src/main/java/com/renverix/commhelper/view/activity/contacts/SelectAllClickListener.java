/*
 * Toggles select-all for whichever directory list is visible, the expandable contact list or the
 * search results. It adds or removes that list's numbers through the fragment and refreshes the
 * adapter with fragment.phoneNameMap. fragment.firstLoad holds the toggle: true means the press
 * selects all and relabels the button, and false means it deselects. After either branch the map
 * is handed to the SMS activity.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;

import java.util.List;

final class SelectAllClickListener implements View.OnClickListener
{
	SelectAllClickListener(DirectoryDefaultFragment directoryDefaultFragment)
	{
		fragment = directoryDefaultFragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.expandableListView.getVisibility() == View.VISIBLE) {
			if (fragment.contactAdapter != null) {
				List<ContactBean> contacts = fragment.contactAdapter.getContacts();

				if (fragment.firstLoad) { // 全选
					fragment.firstLoad = false;
					fragment.selectAllButton.setText("反选");

					// The expandable list passes null in place of corporate contacts, so only its
					// personal contacts are added.
					DirectoryDefaultFragment.addSelectedNumbers(fragment, contacts,
							null);
				} else { // 取消
					fragment.firstLoad = true;
					fragment.selectAllButton.setText("全选");

					DirectoryDefaultFragment.removeSelectedNumbers(fragment, contacts,
							null);
				}

				// The adapter receives the updated map before redrawing, so the checkmarks follow
				// the new selection.
				fragment.contactAdapter.setSelectedNumbers(
						fragment.phoneNameMap);
				fragment.contactAdapter.notifyDataSetChanged();
			}
		} else if (fragment.searchResultList.getVisibility() == View.VISIBLE
				&& fragment.searchAdapter != null) {
			// Search results contribute both personal and corporate contacts to the selection.
			List<ContactBean> contacts = fragment.searchAdapter.getContacts();
			List<CorpaddressContactBean> enterContacts = fragment.searchAdapter.getCorpContacts();

			if (fragment.firstLoad) { // 全选
				fragment.firstLoad = false;
				fragment.selectAllButton.setText("反选");

				DirectoryDefaultFragment.addSelectedNumbers(fragment, contacts,
						enterContacts);
			} else { // 取消
				fragment.firstLoad = true;
				fragment.selectAllButton.setText("全选");

				DirectoryDefaultFragment.removeSelectedNumbers(fragment, contacts,
						enterContacts);
			}

			fragment.searchAdapter.setSelectedNumbers(
					fragment.phoneNameMap);
			fragment.searchAdapter.notifyDataSetChanged();
		}

		// This runs even when neither list was visible or the adapter was null, in which case it
		// passes the unchanged map.
		fragment.smsActivity.setSelectedContacts(
				fragment.phoneNameMap);
	}
	
	final DirectoryDefaultFragment fragment;
}
