/*
 * Tests the company directory screen, the company member details screen, the SMS recipient
 * picker's company page and the company directory fragment, all against the seeded contacts and
 * telephony providers. Before each test, providers() registers the providers, seeds them and
 * reloads the ContactManager2 singleton. syncedCompany builds the path most tests need: sign in,
 * open the company on a tab host, enter the company screen from the directory header and run a
 * sync from its popup menu. companyPage hosts ContactCompanyFragment in DirectoryFragementActivity
 * and idles for a fixed time, with no end condition. The waits sleep and then idle the main
 * looper, so background threads can finish while their posted callbacks run.
 */
package com.renverix.commhelper.view.activity.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.sms.SmsCreateMessage;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Company;
import standin.SignIn;
import standin.Tap;
import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;

/** Company directory (issue 13 job 6) and the SMS picker's company page, signed in with the company
 *  open; in their own JVM, as the corporate address book is a singleton. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDirectoryTest {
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
        // The singleton keeps whatever it read earlier, so it must reload after seeding to see
        // this test's contacts.
        ContactManager2.getInstance().reload();
    }

    /**
     * Runs the tasks already posted to the main looper, including callbacks posted by background
     * work that has finished.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in with the company open and syncs its directory from the company screen's menu. */
    private static ContactCompanyActivity syncedCompany() throws Exception {
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        Company.open(host);
        ActivityController<DirectoryActivity> c = Robolectric.buildActivity(DirectoryActivity.class);
        // The parent is set before setup, so DirectoryActivity runs as a child of the tab host
        // from its first lifecycle call.
        shadowOf(c.get()).setParent(host);
        DirectoryActivity directory = c.setup().get();
        idle();
        // The header child with id 101 starts the company screen. Its intent is captured from the
        // shadow and built by hand on the next line.
        Tap.on(directory.headView.findViewById(101));
        ContactCompanyActivity company = Robolectric.buildActivity(ContactCompanyActivity.class,
                shadowOf(directory).getNextStartedActivity()).setup().get();
        idle();
        Tap.on(company.findViewById(R.id.sms_menu));
        // The second item of the popup menu list starts the directory sync.
        Tap.item((ListView) company.popupMenu.getContentView(), 1);
        // Polls at most 100 times at 100 ms, about ten seconds. The loop ends as soon as
        // refreshing is false and at least three contacts are listed. If it times out, the
        // assertions in the caller fail instead.
        for (int i = 0; i < 100 && (company.refreshing || company.contactList.size() < 3); i++) {
            Thread.sleep(100);
            idle();
        }
        return company;
    }

    @Test
    public void companyDirectorySyncsAndOpensContactDetails() throws Exception {
        ContactCompanyActivity company = syncedCompany();
        // After the sync the group list holds two entries.
        assertEquals(2, company.groupAdapter.getCount());
        // Searching by a member's name runs over every member's pinyin (namePy) from the sync.
        company.searchView.getEditText().setText("李明");
        // The search result adapter is read directly, so only one member may match the typed name.
        assertEquals(1, company.searchResultList.getAdapter().getCount());
        View found = company.searchResultList.getAdapter().getView(0, null, company.searchResultList);
        assertEquals("李明", ((TextView) found.findViewById(R.id.user_name)).getText().toString());
        // Clears the search before tapping the group list, so the tap reaches the group rows and
        // not the search results.
        company.searchView.getEditText().setText("");
        idle();
        // Row 1 of the group list starts the member details screen, which is built from the
        // captured intent.
        Tap.item(company.groupListView, 1);
        EdeskContactDetailsActivity details = Robolectric.buildActivity(EdeskContactDetailsActivity.class,
                shadowOf(company).getNextStartedActivity()).setup().get();
        assertEquals("张经理", ((TextView) details.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void pickerReturnsChosenMemberToNewMessage() throws Exception {
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        Company.open(host);
        // Started as the SMS recipient picker's contacts page starts it for the company row.
        TelephoneGroupData ec = EnterpriseUserData.getInstance().getphoneGroupRes().prmOut.eclist.get(0);
        Bundle picked = new Bundle();
        // "sms" under the forward key, with empty message and name strings, as the picker's
        // contacts page sends them.
        picked.putString("key.forward.bundle", "sms");
        picked.putString("key.sms.bundle", "");
        picked.putString("key.sms.name", "");
        SmsSelectContactCompanyActivity picker = Robolectric.buildActivity(SmsSelectContactCompanyActivity.class,
                new Intent().putExtras(picked).putExtra("ecname", ec.ecname).putExtra("eccode", ec.eccode)).setup().get();
        idle();
        Tap.on(picker.findViewById(R.id.sms_menu));
        Tap.item((ListView) picker.menuPopup.getContentView(), 1);
        // The same ten-second poll as the sync helper. Here it waits for the refresh to end and
        // for at least two adapter rows.
        for (int i = 0; i < 100 && (picker.refreshing || picker.companyAdapter.getCount() < 2); i++) {
            Thread.sleep(100);
            idle();
        }
        View member = null;
        // Stops at the first visible row whose userInfoLayout is shown, meaning a member row. If
        // none is found, member stays null and the name lookup below throws.
        for (int i = 0; member == null && i < picker.contactGroupListView.getChildCount(); i++) {
            View row = picker.contactGroupListView.getChildAt(i);
            if (row.findViewById(R.id.userInfoLayout) != null && row.findViewById(R.id.userInfoLayout).isShown()) member = row;
        }
        String name = ((TextView) member.findViewById(R.id.user_name)).getText().toString();
        // Ticks the member's select control, then the title's right button sends the chosen list
        // on to the new message screen.
        Tap.on(member.findViewById(R.id.select));
        Tap.on(picker.findViewById(R.id.iBtnTitleRight));
        Intent message = shadowOf(picker).getNextStartedActivity();
        assertEquals(SmsCreateMessage.class.getName(), message.getComponent().getClassName());
        // The "data" extra is a serializable list, and it must hold only the one member ticked
        // above.
        List<?> chosen = (List<?>) message.getSerializableExtra("data");
        assertEquals(1, chosen.size());
        assertEquals(name, ((SmsContactInfo) chosen.get(0)).getName());
    }

    /** The company page as its host shows it. */
    private static ContactCompanyFragment companyPage() throws Exception {
        // Builds a fresh host screen and adds the page over android.R.id.content.
        DirectoryFragementActivity screen = Robolectric.buildActivity(DirectoryFragementActivity.class).setup().get();
        ContactCompanyFragment page = new ContactCompanyFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        // A fixed wait of 50 rounds at 50 ms, about 2.5 seconds, idling each round, since the page
        // exposes no ready flag.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(50);
            idle();
        }
        return page;
    }

    @Test
    public void companyPageOpensTheUsersCompany() throws Exception {
        // Syncing first gives the signed-in user's company three members for the page to show.
        syncedCompany();
        ContactCompanyFragment page = companyPage();
        // The search box hint carries the member count, and it should match the three rows in the
        // list below.
        assertEquals("共3位联系人", ((TextView) page.getView().findViewById(R.id.autotv_searchresult2)).getHint().toString());
        assertEquals(3, ((ListView) page.getView().findViewById(R.id.contactGroupListView)).getAdapter().getCount());
    }

    @Test
    public void companyPageOfANumberInNoCompanySearches() throws Exception {
        // Only a tab host is set up here, with no SignIn.as or Company.open before the page is
        // built.
        Robolectric.buildActivity(TabHostActivity.class).setup();
        ContactCompanyFragment page = companyPage();
        ((TextView) page.getView().findViewById(R.id.autotv_searchresult2)).setText("李");
        // The search runs in the background, so the test waits for searchResult and then idles to
        // let the list adapter update.
        Tap.until(() -> page.searchResult != null);
        idle();
        assertEquals(0, ((ListView) page.getView().findViewById(R.id.contactGroupListView)).getAdapter().getCount());
    }

    @Test
    public void companyPageVoiceSearchAnswersNoNetwork() throws Exception {
        Robolectric.buildActivity(TabHostActivity.class).setup();
        View page = companyPage().getView();
        // The voice button shows once the search box has been typed in and cleared.
        ((TextView) page.findViewById(R.id.autotv_searchresult2)).setText("李");
        // Typing and then clearing reveals the voice button, as the existing comment says, so the
        // clear tap must come before the voice tap.
        Tap.on(page.findViewById(R.id.clear_ibt));
        Tap.on(page.findViewById(R.id.voice_search_ibt));
        idle();
        // The expected text comes from SpeechError's own no-network description, not a fixed
        // string.
        assertEquals(new SpeechError(SpeechError.ERROR_NO_NETWORK).getPlainDescription(true), ShadowToast.getTextOfLatestToast());
    }
}
