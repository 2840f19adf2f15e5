/*
 * Opens NetBossActivity straight on its flow page through the pageIndex extra, with the servers
 * started once for the class. The test waits until the refuel grid's adapter holds at least two
 * products, taps cbBest, and then compares the first two cells against fixed strings. cell() joins
 * a cell's price, flow and description text views with single spaces.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renverix.commhelper.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

/** Issue 29 job 13: the flow page's refuel products, opened, read as the app's product table names them. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils", shadows = { EmbeddedTabs.Host.class,
        EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class, EmbeddedTabs.Group.class, EmbeddedTabs.Manager.class })
public class NetProductNamesTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    // position is a child index, so it matches the adapter position only while the first visible
    // item is 0. A cell that is not laid out returns null.
    private static String cell(GridView grid, int position) {
        View cell = grid.getChildAt(position);
        return ((TextView) cell.findViewById(R.id.tvProductPrice)).getText() + " " + ((TextView) cell.findViewById(R.id.tvProductFlow)).getText()
                + " " + ((TextView) cell.findViewById(R.id.tvProductDesc)).getText();
    }

    @Test
    public void refuelCellsReadTheirProducts() throws Exception {
        SignIn.as("13800138000");
        // The centre's flow entry: NetBossActivity on its flow page.
        Intent flow = new Intent(RuntimeEnvironment.getApplication(), NetBossActivity.class).putExtra("pageIndex", 1);
        NetBossActivity boss = Robolectric.buildActivity(NetBossActivity.class, flow).setup().get();
        View refuel = boss.getLocalActivityManager().getActivity("subActivity1").findViewById(R.id.bestRefuel);
        GridView grid = (GridView) refuel.findViewById(R.id.gvImgs);
        // Up to 250 passes of 20 ms. grid.getCount() counts adapter items, not laid-out children.
        for (int i = 0; i < 250 && grid.getCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The box is tapped before the cells are read.
        Tap.on(refuel.findViewById(R.id.cbBest));
        // cell(grid, 0) joins the price "(免费)", the flow "50M" and the description into this one
        // string.
        assertEquals("(免费) 50M 流量加油包", cell(grid, 0));
        assertEquals("(10元) 70M 流量加油包", cell(grid, 1));
    }
}
