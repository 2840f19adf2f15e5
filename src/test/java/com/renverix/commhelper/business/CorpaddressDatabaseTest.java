/*
 * Checks that CorpaddressDatabase stores company directory contacts under the company code passed
 * to saveContacts. Read-back by mobile number and search by name both go through the shared
 * getInstance singleton. The assertions show that the code is written onto each saved contact and
 * that search is limited to one company.
 */
package com.renverix.commhelper.business;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.companycontact.res.CorpaddressContactRes;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CorpaddressDatabaseTest {
    @Test
    public void savedContactIsReadBack() {
        // The database is opened through this static context, so it is set before the first
        // getInstance call.
        CommHelperApp.appContext = RuntimeEnvironment.getApplication();
        CorpaddressContactBean bean = new CorpaddressContactBean();
        bean.contactId = "c1";
        bean.name = "Han Meimei";
        bean.mobile = "13900139000";
        CorpaddressContactRes res = new CorpaddressContactRes();
        res.prmOut.add(bean);
        // The response bean is saved with the company code "EC1", which the bean itself never had.
        CorpaddressDatabase.getInstance().saveContacts(res, "EC1");

        CorpaddressContactBean read = CorpaddressDatabase.getInstance().getContactByMobile("13900139000");
        assertEquals("Han Meimei", read.name);
        // The code given to saveContacts comes back on the read row as eccode.
        assertEquals("EC1", read.eccode);
    }

    @Test
    public void searchFindsOnlyTheCompanysOwnContacts() {
        CommHelperApp.appContext = RuntimeEnvironment.getApplication();
        CorpaddressContactBean bean = new CorpaddressContactBean();
        bean.contactId = "c2";
        bean.name = "Li Lei";
        bean.mobile = "13900139001";
        CorpaddressContactRes res = new CorpaddressContactRes();
        res.prmOut.add(bean);
        // Only "EC2" is used here, so a search under "EC1" for the same name has to come back
        // empty.
        CorpaddressDatabase.getInstance().saveContacts(res, "EC2");

        // The same name gives 0 rows under "EC1" and 1 under "EC2", which shows searchContacts
        // filters on the company code as well as the name.
        assertEquals(0, CorpaddressDatabase.getInstance().searchContacts("EC1", "Li Lei").getListCount());
        assertEquals(1, CorpaddressDatabase.getInstance().searchContacts("EC2", "Li Lei").getListCount());
    }
}
