package com.renverix.commhelper.view.activity.contactbackups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.renverix.commhelper.business.ContactBackupManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;

/**
 * Cloud backup: the manager counts the phone's contacts for the screen. The screen itself can't open
 * here: its token request encrypts the number with ContactDES, whose key is hidden (empty in the code).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactBackupsActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void reportsLocalContactCount() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        ContactsStandIns.seed(RuntimeEnvironment.getApplication().getContentResolver(), "/launch/seed.json");
        int[] local = {-1};
        new ContactBackupManager(Robolectric.buildActivity(Activity.class).setup().get(),
                (phone, cloud) -> local[0] = phone);
        for (int i = 0; i < 50 && local[0] < 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, local[0]);
    }
}
