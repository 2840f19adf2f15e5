/*
 * Reloads contacts whenever a change is reported: on each onChange it asks the ContactCache tied
 * to the owning application to reload. Callbacks run on the thread of the Handler passed in.
 */
package com.renverix.commhelper;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.renverix.commhelper.business.ContactCache;

final class ContactChangeObserver extends ContentObserver 
{
    ContactChangeObserver(final CommHelperApp app, Handler handler) {
		super(handler);
		this.app = app;
	}
	final CommHelperApp app;//这次改变可能是增加，删除，或者更新操作
    
  
    @Override
	public final void onChange(final boolean selftChange)
    {
    	super.onChange(selftChange);
    	Log.d("mContactListener", "mContactListener");
    	ContactCache.getInstance(app).loadContacts();
    }
}
