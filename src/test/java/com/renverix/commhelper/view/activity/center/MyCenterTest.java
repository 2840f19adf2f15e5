/*
 * Checks the centre tabs of a signed-in user. It covers the balance text once the reply arrives,
 * and a colour-print answer fed straight to onSuccess that updates UserData. It also checks that
 * destroying the centre removes its ad view's auto-scroll callback, and two cases of
 * CenterFreshActivity's company choice. The servers handle is kept so a test can count the
 * requests the gateway received. CenterFreshActivity controllers are collected so the @After
 * method can destroy them and reset the static selectedCompanyIndex.
 */
package com.renverix.commhelper.view.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.Response.ColorIsOrder;
import com.renverix.commhelper.bean.colorprint.Response.GetCyInfoResponse;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.view.activity.TabHostActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Company;
import standin.SignIn;
import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;

/** Job 1: the centre tab of a signed-in user shows the common balance (in li) from the boss service as yuan. */
@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {
    /**
     * Kept from StandIns.start so groupListRequests can read servers.gateway.received.
     */
    private static StandIns servers;

    @BeforeClass
    public static void servers() throws Exception {
        servers = StandIns.start();
    }

    @Test
    public void centreTabShowsBalance() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        SignIn.as("13800138017");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        shadowOf(tab.get()).setParent(host);
        MyCenterActivity centre = tab.setup().get();
        TextView balance = (TextView) centre.findViewById(R.id.tvBalance);
        // Polls up to 250 rounds of 20 ms (about 5 s) until the text equals the expected yuan
        // value, idling the main looper each time so the reply can be applied.
        for (int i = 0; i < 250 && !"50.00元".equals(balance.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("50.00元", balance.getText().toString());
    }

    /**
     * The caller passes its own controller, so it can later drive the centre's lifecycle, as
     * closingTheCentreStopsTheAdScroll does.
     */
    private static MyCenterActivity centre(ActivityController<MyCenterActivity> tab) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SignIn.as("13800138017");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        shadowOf(tab.get()).setParent(host);
        return tab.setup().get();
    }

    /** The colour-print query answers that the service is ordered: the centre takes the answer, marks colour print open
     *  and goes on to ask for the current print. */
    @Test
    public void orderedColourPrintIsTaken() throws Exception {
        MyCenterActivity centre = centre(Robolectric.buildActivity(MyCenterActivity.class));
        BusinessRequest query = new BusinessRequest();
        // onSuccess is handed a hand-built request of type 201 with GetCyInfoResponse as its
        // result class, so no network call is involved.
        query.reqTypeInt = 201;
        query.classResult = GetCyInfoResponse.class;
        GetCyInfoResponse ordered = new GetCyInfoResponse();
        ordered.setResult("000000");
        ordered.setItems(new ColorIsOrder());
        ordered.getItems().setIsOrder("1");
        centre.onSuccess(query, ordered);
        // No looper idle runs before this check, so the operate-print value must be written
        // synchronously inside onSuccess.
        assertEquals("0", UserData.getInstance().getOperate_print());
    }

    /** Closing the centre stops its ad pager's auto-scroll, which would otherwise repost itself for ever. */
    @Test
    public void closingTheCentreStopsTheAdScroll() throws Exception {
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        View ads = centre(tab).findViewById(R.id.marketAdsView);
        // Both fields are looked up by reflection on the ad view's runtime class. Renaming either
        // field makes the test throw NoSuchFieldException.
        java.lang.reflect.Field handler = ads.getClass().getDeclaredField("handler");
        java.lang.reflect.Field task = ads.getClass().getDeclaredField("autoScrollTask");
        handler.setAccessible(true);
        task.setAccessible(true);
        // The first check is a precondition that auto-scroll was queued at all. The same check
        // after destroy must then find the task gone from the handler.
        assertTrue(((Handler) handler.get(ads)).hasCallbacks((Runnable) task.get(ads)));
        tab.pause().stop().destroy();
        assertFalse(((Handler) handler.get(ads)).hasCallbacks((Runnable) task.get(ads)));
    }

    /**
     * Each round sleeps 20 ms and idles the main looper, so 50 rounds is about a second.
     */
    private static void pump(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * An instance field, so each test starts with an empty list, since JUnit builds a new instance
     * per test.
     */
    private final List<ActivityController<CenterFreshActivity>> centres = new ArrayList<>();

    private CenterFreshActivity freshCentre(TabHostActivity host) {
        ActivityController<CenterFreshActivity> tab = Robolectric.buildActivity(CenterFreshActivity.class);
        shadowOf(tab.get()).setParent(host);
        // Recorded before setup, so closeCentres still destroys the controller if setup throws.
        centres.add(tab);
        return tab.setup().get();
    }

    /** A centre left open keeps hearing sign-ins, and the index is kept across screens. */
    @After
    public void closeCentres() {
        for (ActivityController<CenterFreshActivity> c : centres) c.destroy();
        // Reset because the field is static: the 1 written by
        // freshCentreChoosesTheFirstCompanyWhenTheSavedOneIsGone would otherwise reach the next
        // test.
        CenterFreshActivity.selectedCompanyIndex = -1;
    }

    private static int groupListRequests() {
        int n = 0;
        // Counts the gateway requests whose act is 101. The size is read once, so requests that
        // arrive while the loop runs are not counted.
        for (int i = 0, size = servers.gateway.received.size(); i < size; i++) {
            if (servers.gateway.received.get(i).getIntValue("act") == 101) n++;
        }
        return n;
    }

    @Test
    public void freshCentreOfANumberInNoCompanyAsksForTheListOnce() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        // A number that turned company info on while it was in a company, and is in none now.
        SignIn.as("13800000005");
        UserData.getInstance().setHasLoadCompanyInfo(true);
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        CenterFreshActivity centre = freshCentre(host);
        // The first 50 pumps (about 1 s) let the centre settle. The count taken then must not grow
        // over the next 50, so a centre that kept asking again would fail here.
        pump(50);
        int asked = groupListRequests();
        pump(50);
        assertEquals(asked, groupListRequests());
        assertEquals(View.GONE, centre.findViewById(R.id.companySelect).getVisibility());
    }

    @Test
    public void freshCentreChoosesTheFirstCompanyWhenTheSavedOneIsGone() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        Company.open(host);
        // Left from before: the second of two companies was chosen, and the number has since left it.
        TelephoneGroupData left = new TelephoneGroupData();
        left.eccode = "EC0009";
        left.ecname = "旧单位";
        left.username = "13800000001";
        left.name = "张经理";
        // Both the saved bean and index 1 are set after Company.open, so the fresh centre is built
        // starting from them.
        EnterpriseUserData.getInstance().setCurrentCompanyBean(left);
        CenterFreshActivity.selectedCompanyIndex = 1;
        CenterFreshActivity centre = freshCentre(host);
        // No wait follows the build, so the first company's name has to be on screen by the end of
        // setup.
        assertEquals("示范科技有限公司", ((TextView) centre.findViewById(R.id.tv_ecname)).getText().toString());
    }
}
