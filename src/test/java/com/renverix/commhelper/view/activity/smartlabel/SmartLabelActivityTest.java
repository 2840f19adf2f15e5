/*
 * Checks that a contact group made through ContactGroupManager appears as the first custom label
 * on the smart label screen. The group is created before the activity is built, then the test
 * polls until two label groups have loaded and compares the list adapter's group count and the
 * first child's name.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.renverix.commhelper.market.ContactGroupManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.provider.ContactsStandIns;
import standin.server.StandIns;

/** Smart labels: custom labels come from the contact groups, next to the smart grouping. */
@RunWith(RobolectricTestRunner.class)
public class SmartLabelActivityTest {
    /**
     * Starts the servers once for the class, before the activity loads.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void listsGroupsAsCustomLabels() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContactsStandIns.register();
        new ContactGroupManager().createGroup("Family");
        SmartLabelActivity labels = Robolectric.buildActivity(SmartLabelActivity.class).setup().get();
        // Polls at most 50 times, 100 ms apart (about 5 seconds), idling the main looper each
        // round so results posted by the background load are handled; it stops early once two
        // groups exist.
        for (int i = 0; i < 50 && labels.labelGroups.size() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The adapter is checked as well as labelGroups, so both groups must have reached the list
        // view itself.
        assertEquals(2, labels.groupList.getExpandableListAdapter().getGroupCount());
        assertEquals("Family", labels.labelGroups.get(0).getChilds().get(0).getLableName());
    }
}
