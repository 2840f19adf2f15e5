/*
 * Before each test, the user is signed in and the company side is opened from a built
 * TabHostActivity. The servers start once per class and are kept static, so a test can inspect the
 * requests the gateway received. The first test opens the ordered list as an admin and checks its
 * three rows and the first row's name and status. The second agrees to the single to-do and finds
 * the request with act 212 among those received, then checks its seqno and status. It then asks
 * for the to-do list again and waits until the first item has type "2", with its agree button
 * gone.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.DaibanInfoData;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.view.activity.TabHostActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.function.BooleanSupplier;

import standin.Company;
import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Job 6: the ordered businesses and the company's to-dos come from the gateway; agreeing to a to-do settles it there. */
@RunWith(RobolectricTestRunner.class)
public class OrderedBusinessTest {
    private static StandIns servers;

    @BeforeClass
    public static void servers() throws Exception {
        servers = StandIns.start();
    }

    @Before
    public void signedIn() throws Exception {
        // Set before every test, since each test builds new activities that may check the storage
        // state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SignIn.as("13800000001");
        Company.open(Robolectric.buildActivity(TabHostActivity.class).setup().get());
    }

    /**
     * Polls at most 250 times with 20 ms sleeps and returns quietly on timeout, so each caller
     * asserts the condition itself afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void orderedListShowsGatewayBusinesses() throws Exception {
        OrderedListActicity ordered = Robolectric.buildActivity(OrderedListActicity.class,
                new Intent().putExtra("isAdminManager", "1")).setup().get();
        ListView list = (ListView) ordered.findViewById(R.id.orderedListView);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so the check does not depend on
        // the ListView's layout.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("企业通讯录", ((TextView) row.findViewById(R.id.orderitemname)).getText().toString());
        assertEquals("未开通", ((TextView) row.findViewById(R.id.btndownname)).getText().toString());
    }

    @Test
    public void agreeingToDoSettlesIt() throws Exception {
        WaitingMsgListActivity todo = Robolectric.buildActivity(WaitingMsgListActivity.class).setup().get();
        ListView list = (ListView) todo.findViewById(R.id.mylistview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        // Lays out the list's children, so getChildAt(0) exists before its button is tapped.
        shadowOf(list).populateItems();
        Tap.on(list.getChildAt(0).findViewById(R.id.agreebtn));
        // Waits until the latest dialog closes, which the test takes as the agree request being
        // answered.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Scans the gateway's recorded JSON requests for the first with act 212; get() throws if
        // none was sent.
        JSONObject sent = servers.gateway.received.stream().filter(r -> r.getIntValue("act") == 212).findFirst().get();
        assertEquals("T1", sent.getJSONObject("prmIn").getString("seqno"));
        assertEquals("1", sent.getJSONObject("prmIn").getString("status"));
        // The to-do list the app asks for next (the SMS tab does on a sign-in) keeps it as handled, with no buttons.
        new GroupBusinessRequests(todo).requestDaibanInfo("EC0001", "13800000001");
        // Items are cast to DaibanInfoData; type "2" is the state the assertions below pair with a
        // hidden agree button.
        waitFor(() -> "2".equals(((DaibanInfoData) list.getAdapter().getItem(0)).type));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.agreebtn).getVisibility());
        assertEquals("成员开通申请", ((TextView) row.findViewById(R.id.cy_content)).getText().toString());
    }
}
