/*
 * Opens the signed-in company on a TabHostActivity, then reaches the notice list through the SMS
 * tab's group-notice entry. It composes and sends a notice, and checks that the list shows it as
 * its single row after the list screen is paused and resumed. The second test removes the active
 * network after the company is open and takes the notice list through its whole lifecycle. It has
 * no assertion, so it passes as long as no exception is thrown.
 */
package com.renverix.commhelper.view.activity.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.placardbussiness.PlacardGroupActivity;
import com.renverix.commhelper.placardbussiness.PlacardnewActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.sms.SmsConversationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.function.BooleanSupplier;

import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.Company;
import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Issue 21 job 4, in its own JVM (the company the centre opens stays in the app's singletons): the company's
 *  manager sends a notice from the SMS tab's company notices; it shows in the list. */
@RunWith(RobolectricTestRunner.class)
public class CompanyNoticesTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /**
     * Polls up to 1000 times at 20 ms (about 20 s), idling the main looper each round. On timeout
     * it returns, and the next assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void managerSendsACompanyNotice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        Company.open(host);
        ActivityController<SmsConversationActivity> sms = Robolectric.buildActivity(SmsConversationActivity.class);
        // The SMS tab gets the host as parent, so the notice screen it starts is recorded on the
        // host's shadow, where the next intent is read.
        shadowOf(sms.get()).setParent(host);
        Tap.on(sms.setup().get().findViewById(R.id.layout_group_notice));
        Intent toNotices = shadowOf(host).getNextStartedActivity();
        ActivityController<PlacardGroupActivity> notices = Robolectric.buildActivity(PlacardGroupActivity.class, toNotices).setup();
        // The compose screen is started by the notice list itself, so its intent is taken from
        // that activity's shadow, not the host's.
        Tap.on(notices.get().findViewById(R.id.iBtnTitleRight));
        PlacardnewActivity compose = Robolectric.buildActivity(PlacardnewActivity.class,
                shadowOf(notices.get()).getNextStartedActivity()).setup().get();
        ((TextView) compose.findViewById(R.id.new_placard_ed)).setText("明天上午九点开会");
        Tap.on(compose.findViewById(R.id.sendNotice));
        // Completes once the send has been handled and the compose screen is finishing.
        waitFor(compose::isFinishing);
        // Pausing and resuming runs the list screen's resume path again before its row count is
        // checked.
        notices.pause().resume();
        ListView list = (ListView) notices.get().findViewById(R.id.mListView);
        // Waits until the adapter holds exactly one row. Any other count lets the loop run to its
        // timeout, and the row read below would still be row 0.
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The row is built straight from the adapter with no recycled view, rather than read from
        // the laid-out list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("明天上午九点开会", ((TextView) row.findViewById(R.id.cy_content)).getText().toString());
    }

    /** With the network gone, the user opens the company notices and leaves again: the screen closes without a crash. */
    @Test
    public void leavingNoticesOpenedOffline() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        Company.open(host);
        // The network is cleared only after Company.open, so the company loads online and only the
        // notice screen runs without a network.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Built without an intent and taken through setup, pause, stop and destroy in one chain.
        // An exception in any of those callbacks fails the test.
        Robolectric.buildActivity(PlacardGroupActivity.class).setup().pause().stop().destroy();
    }
}
