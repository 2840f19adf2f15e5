package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.activity.contacts.adapter.ContactGroupAdapter;

final class GroupExpandCallback implements ContactGroupAdapter.SelectCallback
{
	GroupExpandCallback(final DirectoryGroupFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onChanged(int position){
		// Collapsing first means the group at position always ends up expanded again, whatever
		// its earlier state.
		fragment.expandableListView.collapseGroup(position);
		fragment.expandableListView.expandGroup(position);
	}
    
	final DirectoryGroupFragment fragment;
}
