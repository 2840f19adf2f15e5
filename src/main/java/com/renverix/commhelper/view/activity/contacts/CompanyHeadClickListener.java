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
    public void onGroupSelected(int paramInt, String paramString1, String paramString2, ContactBean paramContactBean)
    {
        // 1 opens a group (note the argument order), 2 opens contact details, 0 launches the class
        // named by paramString1 in this app's package. Other values do nothing.
        if (paramInt == 1){
        	DirectoryDefaultFragment.openCompanyContacts(fragment, paramString2, paramString1);
        }else if (paramInt == 2){
	        Intent localIntent = new Intent(fragment.context,ContactDetailsActivity.class);
	        Log.e("yun","DirectoryActivity 111");
	        localIntent.putExtra("linkMan", paramContactBean);
	        fragment.startActivity(localIntent);
        }else if (paramInt == 0){
        	Intent localIntent = new Intent();
            localIntent.setComponent(new ComponentName(new String("com.renverix.commhelper"),paramString1));
            fragment.startActivity(localIntent);
        }
    }
    
    final DirectoryDefaultFragment fragment;
}
