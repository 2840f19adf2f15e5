/*
 * Background thread that prepares the app's databases and then loads the contact cache.
 */
package com.renverix.commhelper.view.activity;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ContactCache;

/**
 * 数据库初始化
 */
final class DatabaseInitThread extends Thread
{
    DatabaseInitThread(TabHostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // One try block covers every step in order, so an exception in any copy or unzip skips all
        // later steps, including contact loading, and is only printed.
        try
        {
            CommHelperApp.copyRawDatabase(activity, "prov_city.db",
                    R.raw.prov_city);
            CommHelperApp.unzipDatabases();
            CommHelperApp.copySndb3Database(activity);
            CommHelperApp.copyRawDatabase(activity, "yellowpage.db",
                    R.raw.yellowpage);
            ContactCache contactCache = ContactCache.getInstance(activity);
            contactCache.loadContacts();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private final TabHostActivity activity;
}
