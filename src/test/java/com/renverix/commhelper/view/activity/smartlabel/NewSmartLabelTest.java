/*
 * Checks that a custom label made on the member screen shows when the label screen is opened
 * again. The test seeds contacts and waits for the label screen's two groups. It follows the
 * intent that create_label starts into GroupMember_TwoActivity, names the label, picks the first
 * contact and confirms through the dialog. Only once that screen is finishing does it build a
 * second SmartLabelActivity, so the assertions read a new instance's labelGroups.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.renverix.commhelper.R;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Tap;
import standin.provider.ContactsStandIns;
import standin.server.StandIns;

/** A new smart label: its name typed, a member picked, saved, and shown among the custom labels. */
@RunWith(RobolectricTestRunner.class)
public class NewSmartLabelTest {
    /**
     * Runs once for the class, so the servers are up before any activity is built.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void aNewLabelTypedAndSavedShows() throws Exception {
        // Storage is marked mounted and the contacts provider registered before any screen loads;
        // the seed file fills the provider with the contacts the member list later shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContactsStandIns.register();
        ContactsStandIns.seed(RuntimeEnvironment.getApplication().getContentResolver(), "/launch/seed.json");
        SmartLabelActivity labels = Robolectric.buildActivity(SmartLabelActivity.class).setup().get();
        // Both groups must have loaded before the create button is tapped, so the tap acts on a
        // finished screen.
        Tap.until(() -> labels.labelGroups.size() == 2);
        Tap.on(labels.findViewById(R.id.create_label));
        // The member screen is built from the exact intent the label screen started, so it gets
        // whatever extras that screen set.
        Intent next = shadowOf(labels).getNextStartedActivity();
        GroupMember_TwoActivity members = Robolectric.buildActivity(GroupMember_TwoActivity.class, next).setup().get();
        ((EditText) members.findViewById(R.id.name_et)).setText("同事");
        ListView list = members.findViewById(R.id.contactListView);
        // Row 0 exists only once the contact list has a child view; tapping it earlier would find
        // no row.
        Tap.until(() -> list.getChildCount() > 0);
        Tap.item(list, 0);
        Tap.on(members.findViewById(R.id.delete_bt));
        // The left button of the latest dialog confirms, and the test then waits until the member
        // screen is finishing.
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
        Tap.until(members::isFinishing);

        SmartLabelActivity again = Robolectric.buildActivity(SmartLabelActivity.class).setup().get();
        Tap.until(() -> again.labelGroups.size() == 2);
        // Group 0 holds the custom labels: the new label is its first child, counting the one
        // member picked above.
        assertEquals("同事", again.labelGroups.get(0).getChilds().get(0).getLableName());
        assertEquals(1, again.labelGroups.get(0).getChilds().get(0).getLableCount());
    }
}
