/*
 * Routes a selection from the company header view to one of three screens, all started from the
 * directory fragment: a company's contact list, a contact's details, or an activity named by the
 * callback.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.view.custom.CompanyHeadView;

final class CompanyHeadClickListener implements CompanyHeadView.GroupSelectListener
{
    CompanyHeadClickListener(DirectoryDefaultFragment directoryDefaultFragment)
    {
    	fragment = directoryDefaultFragment;
    }

    @Override
    public void onGroupSelected(int flag, String ecCode, String ecName, ContactBean contact)
    {
        // 1 opens a group (note the argument order), 2 opens contact details, 0 launches the class
        // named by ecCode in this app's package. Other values do nothing.
        if (flag == 1){
        	DirectoryDefaultFragment.openCompanyContacts(fragment, ecName, ecCode);
        }else if (flag == 2){
	        // The contact travels under the "linkMan" key, the same key the add-existing listener
	        // uses when it opens the editor.
	        Intent intent = new Intent(fragment.context,ContactDetailsActivity.class);
	        Log.e("yun","DirectoryActivity 111");
	        intent.putExtra("linkMan", contact);
	        fragment.startActivity(intent);
        }else if (flag == 0){
        	Intent intent = new Intent();
            intent.setComponent(new ComponentName(new String("com.renverix.commhelper"),ecCode));
            fragment.startActivity(intent);
        }
    }
    
    final DirectoryDefaultFragment fragment;
}
