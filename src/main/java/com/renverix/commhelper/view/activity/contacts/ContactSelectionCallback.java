/*
 * Gives the expandable contact adapter a selection listener bound to the directory fragment; the
 * class declares nothing beyond that reference.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.view.activity.contacts.adapter.ContactExpandableAdapter;

final class ContactSelectionCallback implements ContactExpandableAdapter.ContactSelectListener
{
	ContactSelectionCallback(final DirectoryDefaultFragment fragment){
		this.fragment = fragment;
	}
    
	final DirectoryDefaultFragment fragment;
}
