/*
 * Checks that the directory picks up a contact written to the contacts provider after the
 * directory has already loaded. The test seeds the provider and makes ActivityManager report
 * TabHostActivity as the top task. It then signs in, opens the contacts tab and waits for a seeded
 * name. Next it inserts a raw contact with a name row and a phone row through the ContentResolver.
 * Finally it waits for the new name to appear in the same DirectoryActivity instance. The shadows
 * in @Config replace the tab-host classes for this class.
 */
package com.renverix.commhelper.view.activity.contacts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.view.activity.TabHostActivity;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.SignIn;
import standin.Tap;
import standin.provider.ContactsStandIns;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

/** The directory follows the phone's contacts: one added in the phone shows without restarting the app. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils",
        shadows = { EmbeddedTabs.Host.class, EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class, EmbeddedTabs.Group.class,
        EmbeddedTabs.Manager.class })
public class ContactRefreshTest {
    // Runs once for the class, before its single test.
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    // Scans contactList linearly and returns true at the first exact name match. A bean with a
    // null name just fails equals, but a null name argument would throw.
    private static boolean lists(DirectoryActivity directory, String name) {
        for (ContactBean bean : directory.contactList) {
            if (name.equals(bean.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aContactAddedInThePhoneShowsInTheDirectory() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        ContactsStandIns.register();
        ContactsStandIns.seed(app.getContentResolver(), "/launch/seed.json");
        // Gives ActivityManager one running task, whose top activity is TabHostActivity, for any
        // code that asks which activity is in front.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, TabHostActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        // The contacts tab button switches the host to the directory, which is then read back as
        // the host's current activity.
        Tap.on(host.findViewById(R.id.tvContact));
        DirectoryActivity directory = (DirectoryActivity) host.getCurrentActivity();
        // Waits until a seeded contact is listed, so the insert below lands after the first load
        // and must be picked up as a change.
        Tap.until(() -> lists(directory, "王芳"));

        // The phone's own contacts app adds 刘洋.
        ContentResolver phone = app.getContentResolver();
        // Empty values still create a raw contact row. Its id is the last path segment of the
        // returned URI.
        Uri raw = phone.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        ContentValues v = new ContentValues();
        // Both Data rows reuse these values, so they point to the same raw contact id.
        v.put(ContactsContract.Data.RAW_CONTACT_ID, Long.parseLong(raw.getLastPathSegment()));
        v.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        v.put(StructuredName.DISPLAY_NAME, "刘洋");
        phone.insert(ContactsContract.Data.CONTENT_URI, v);
        // The same values are switched to a phone row. The display name is removed so that column
        // is not written onto the phone row.
        v.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        v.remove(StructuredName.DISPLAY_NAME);
        v.put(Phone.NUMBER, "13700137005");
        phone.insert(ContactsContract.Data.CONTENT_URI, v);
        // Passes only if the directory reloads on its own. The test never restarts or refreshes
        // the screen.
        Tap.until(() -> lists(directory, "刘洋"));
    }
}
