/*
 * Exercises the contacts screens against the seeded contacts provider: directory search, details
 * leading to edit, edit saving a new contact, and group creation. Before each test, providers()
 * mounts storage, registers the telephony and contacts providers, seeds them and reloads
 * ContactManager2. rawContacts counts raw contact rows in the provider, so the save can be
 * checked. Background work is waited out by sleeping and idling the main looper until a condition
 * holds or the loop limit runs out.
 */
package com.renverix.commhelper.view.activity.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.view.activity.TabHostActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Tap;
import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;

/** Contacts directory, details and edit, and groups, on the seeded contacts provider. */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreensTest {
    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void providers() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        ContactsStandIns.seed(RuntimeEnvironment.getApplication().getContentResolver(), "/launch/seed.json");
        // Reloaded after seeding, so getAllContacts returns this test's contacts and not ones read
        // earlier.
        ContactManager2.getInstance().reload();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Queries every column and row of the raw contacts table and closes the cursor before
     * returning its count.
     */
    private static int rawContacts() {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ContactsContract.RawContacts.CONTENT_URI, null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void directorySearchFindsContact() throws Exception {
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<DirectoryActivity> c = Robolectric.buildActivity(DirectoryActivity.class);
        // Makes the tab host the directory's parent before setup, as the activity expects to run
        // inside it.
        shadowOf(c.get()).setParent(host);
        DirectoryActivity directory = c.setup().get();
        // The tab host searches only once it has loaded the contacts.
        for (int i = 0; i < 100 && !Constant.testFlag(16); i++) {
            Thread.sleep(50);
            idle();
        }
        // The query is lowercase pinyin, and exactly one searched contact may match it.
        directory.searchView.getEditText().setText("zhao");
        idle();
        assertEquals(View.VISIBLE, directory.searchResultList.getVisibility());
        assertEquals(1, directory.searchedContacts.size());
    }

    @Test
    public void detailsOpensEditAndEditSavesNewContact() throws Exception {
        // The first contact from the reloaded manager is handed to the details screen under
        // "linkMan".
        ContactBean first = ContactManager2.getInstance().getAllContacts().get(0);
        ContactDetailsActivity details = Robolectric.buildActivity(ContactDetailsActivity.class,
                new Intent().putExtra("linkMan", first)).setup().get();
        Tap.on(details.findViewById(R.id.iBtnTitleRight));
        assertEquals(EditContactActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // An empty ContactBean with "from" set to 1 opens the edit screen for a new contact.
        EditContactActivity edit = Robolectric.buildActivity(EditContactActivity.class,
                new Intent().putExtra("linkMan", new ContactBean()).putExtra("from", 1)).setup().get();
        edit.nameEdit.setText("New Person");
        ((EditText) edit.phonesLayout.getChildAt(0).findViewById(R.id.edit_phonenumber)).setText("13700137000");
        Tap.on(edit.findViewById(R.id.iBtnTitleRight));
        // Waits up to 30 rounds of 100 ms for the edit screen to finish after saving.
        for (int i = 0; i < 30 && !edit.isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
        // Five is the seeded raw contacts plus the one just saved.
        assertEquals(5, rawContacts());
    }

    @Test
    public void groupManagerAddsGroupAndOpensMembers() throws Exception {
        GroupManagerActivity groups = Robolectric.buildActivity(GroupManagerActivity.class).setup().get();
        // The title's right button opens the input dialog for a new group name.
        Tap.on(groups.findViewById(R.id.iBtnTitleRight));
        groups.dialog.getInputView().setText("Friends");
        // The dialog's left button confirms the name. It both creates the group and starts the
        // member screen for it.
        Tap.on(groups.dialog.findViewById(R.id.btn_DlogLeft));
        Intent members = shadowOf(groups).getNextStartedActivity();
        assertEquals(GroupMemberActivity.class.getName(), members.getComponent().getClassName());
        // The new group can be found by its name in the screen's own groupManager.
        assertNotNull(groups.groupManager.findGroupByName("Friends"));
        assertTrue(groups.groupAdapter.getCount() >= 1);
    }
}
