package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.activity.contacts.adapter.ContactGroupAdapter;

final class GroupExpandCallback implements ContactGroupAdapter.SelectCallback
{
	GroupExpandCallback(final DirectoryGroupFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onChanged(int i){
		// Collapsing first means group i always ends up expanded again, whatever its earlier
		// state.
		fragment.expandableListView.collapseGroup(i);
		fragment.expandableListView.expandGroup(i);
	}
    
	final DirectoryGroupFragment fragment;
}
