/*
 * Drives a signed-in user from CenterActivity into NetBossActivity under Robolectric, with the
 * embedded-tab shadows installed and the servers started once for the class. The first test taps
 * the flow entry and checks the recorded intent. It then builds NetBossActivity from that intent
 * by hand and polls the main looper until the summary list has rows and the latest dialog is
 * closed. After reading the first row, it switches to the flow page's month grid. The second test
 * feeds ViewInfo.setSurplusText a zero case and builds its expected text from TrafficMonitoring's
 * own formatting, so the assertion follows that formatter.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.util.netmonitor.ViewInfo;
import com.renverix.commhelper.view.activity.center.CenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

/** Job 1, signed in: the centre's flow entry opens NetBossActivity, whose summary page lists the plan's minutes from the gateway on screen. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils", shadows = { EmbeddedTabs.Host.class,
        EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class, EmbeddedTabs.Group.class, EmbeddedTabs.Manager.class })
public class NetBossTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once per class in @BeforeClass, so both tests share the same servers and whatever
        // state they keep.
        StandIns.start();
    }

    @Test
    public void centreOpensPlanSummary() throws Exception {
        // Set before any activity is built, so code that checks the storage state during setup
        // sees it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SignIn.as("13800138004");
        CenterActivity centre = Robolectric.buildActivity(CenterActivity.class).setup().get();
        Tap.on(centre.findViewById(R.id.flowBussiness));
        // Robolectric only records the started intent, so the test builds the next activity from
        // it itself.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(NetBossActivity.class.getName(), next.getComponent().getClassName());
        NetBossActivity boss = Robolectric.buildActivity(NetBossActivity.class, next).setup().get();
        // The summary list is in the first embedded child's window, so it is looked up through the
        // LocalActivityManager id "subActivity0" rather than on boss.
        ListView list = (ListView) boss.getLocalActivityManager().getActivity("subActivity0").findViewById(R.id.lvUserSumProductList);
        // Polls at most 250 times with 20 ms sleeps, about 5 seconds, until the adapter has rows
        // and the latest dialog is no longer showing. Each pass sleeps so the request can be
        // answered, then idles the main looper so posted callbacks run. A timeout just ends the
        // loop, and the assertions below then fail.
        for (int i = 0; i < 250 && (list.getAdapter().getCount() == 0 || ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = list.getChildAt(0);
        // getGlobalVisibleRect returns true only if some part of the row is on screen, so this
        // checks layout and not just adapter content.
        assertTrue(row.getGlobalVisibleRect(new Rect()));
        assertEquals("套餐总量：300分钟", ((TextView) row.findViewById(R.id.tvProductUseValue)).getText().toString());

        // The flow page's monthly list shows the flow used each month (the gateway's first bill: 409600 KB of 512000).
        Tap.on(boss.findViewById(R.id.rb_menu_sms));
        // After the tap, the month grid is read from the second embedded child, "subActivity1".
        ViewGroup months = (ViewGroup) boss.getLocalActivityManager().getActivity("subActivity1").findViewById(R.id.gvMonthList);
        // Waits until the grid has a first child that itself holds at least one view, so the
        // getChildAt chain below has something to read.
        Tap.until(() -> months.getChildCount() > 0 && ((ViewGroup) months.getChildAt(0)).getChildCount() > 0);
        // Only the ending, two spaces then the used figure, is pinned, so the month label before
        // it can change freely.
        assertTrue(((TextView) ((ViewGroup) months.getChildAt(0)).getChildAt(0)).getText().toString().endsWith("  409600"));
    }

    @Test
    public void surplusTextWithNoQuota() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        // Both numeric arguments are zero, the empty case with no quota and nothing used.
        ViewInfo.setSurplusText(text, RuntimeEnvironment.getApplication(), 0, 0);
        assertEquals("剩余" + TrafficMonitoring.getFromatGprsNotG(0, 2) + "，已用" + TrafficMonitoring.getFromatGprsNotG(0, 2), text.getText().toString());
        // The colour is resolved from the app's resources, so the check follows whatever
        // R.color.black holds.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.black), text.getCurrentTextColor());
    }
}
