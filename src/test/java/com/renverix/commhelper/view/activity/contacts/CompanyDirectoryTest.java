package com.renverix.commhelper.view.activity.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.business.ContactManager2;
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

import java.util.ArrayList;

import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;

/** Company directory (issue 13 job 6), in its own JVM: the corporate address book is a singleton
 *  whose database Robolectric closes at the end of each test. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDirectoryTest {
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
        ContactManager2.getInstance().reload();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void companyDirectorySyncsAndOpensContactDetails() throws Exception {
        ActivityController<DirectoryActivity> c = Robolectric.buildActivity(DirectoryActivity.class);
        shadowOf(c.get()).setParent(Robolectric.buildActivity(TabHostActivity.class).get());
        DirectoryActivity directory = c.setup().get();
        idle();
        TelephoneGroupData ec = new TelephoneGroupData();
        ec.eccode = "EC0001";
        ec.ecname = "示范科技有限公司";
        ArrayList<TelephoneGroupData> groups = new ArrayList<TelephoneGroupData>();
        groups.add(ec);
        directory.headView.setGroups(groups);
        directory.headView.findViewById(101).performClick();
        ContactCompanyActivity company = Robolectric.buildActivity(ContactCompanyActivity.class,
                shadowOf(directory).getNextStartedActivity()).setup().get();
        idle();
        company.findViewById(R.id.sms_menu).performClick();
        ((ListView) company.popupMenu.getContentView()).performItemClick(null, 1, 1);
        for (int i = 0; i < 100 && (company.refreshing || company.contactList.size() < 3); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(2, company.groupAdapter.getCount());
        // Searching by a member's name runs over every member's pinyin (namePy) from the sync.
        company.searchView.getEditText().setText("李明");
        assertEquals(1, company.searchResultList.getAdapter().getCount());
        View found = company.searchResultList.getAdapter().getView(0, null, company.searchResultList);
        assertEquals("李明", ((TextView) found.findViewById(R.id.user_name)).getText().toString());
        company.groupListView.performItemClick(null, 1, 1);
        EdeskContactDetailsActivity details = Robolectric.buildActivity(EdeskContactDetailsActivity.class,
                shadowOf(company).getNextStartedActivity()).setup().get();
        assertEquals("张经理", ((TextView) details.findViewById(R.id.name)).getText().toString());
    }
}
