/*
 * Checks that a contact written into the contacts provider can be found again by phone number
 * through ContactManager2. The test fills the provider first, then loads the manager, so the
 * lookup runs over what loadContacts read rather than over the provider directly.
 */
package com.renverix.commhelper.business;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.renverix.commhelper.CommHelperApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.provider.ContactsStandIns;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactManager2Test {
    @Test
    public void findsContactByNumber() {
        // ContactManager2 reaches the provider through this static context, so it has to be set
        // before the singleton is used.
        CommHelperApp.appContext = RuntimeEnvironment.getApplication();
        ContactsStandIns.register();
        ContentResolver resolver = CommHelperApp.appContext.getContentResolver();
        // A raw contact is inserted empty; its new id is the last path segment of the returned
        // URI, and both data rows below hang off that id.
        Uri raw = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        long rawId = Long.parseLong(raw.getLastPathSegment());
        ContentValues v = new ContentValues();
        v.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        v.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        v.put(StructuredName.DISPLAY_NAME, "Li Lei");
        resolver.insert(ContactsContract.Data.CONTENT_URI, v);
        v = new ContentValues();
        v.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        // A second data row on the same raw contact carries the mobile number, so name and number
        // belong to one contact.
        v.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        v.put(Phone.NUMBER, "13800138000");
        v.put(Phone.TYPE, Phone.TYPE_MOBILE);
        resolver.insert(ContactsContract.Data.CONTENT_URI, v);

        ContactManager2 manager = ContactManager2.getInstance();
        // findContact searches what loadContacts collected, so the load must come after the
        // inserts and before the lookup.
        manager.loadContacts();
        // The query carries a "+86" prefix while the stored number has none, so the match has to
        // tolerate that prefix.
        assertEquals("Li Lei", manager.findContact("+8613800138000").getName());
    }
}
