/*
 * Robolectric tests of the manage screens, with storage mounted before each test.
 * longPressEntersDeleteMode drives a real long press on the CenterManageActivity grid through
 * touch events and then reads the activity's enabled field. managerShowsTheCompany signs in,
 * reaches the centre tab through Company.open and waits for toManageView and EnterpriseUserData's
 * group result. It then taps through to CenterManagerActivity and checks the name, score and
 * balance. moreAppsOrderOnline taps every visible order button in ManagerMoreActivity's list and
 * checks the first activity started. waitFor polls for about 5 s and does not fail on its own, so
 * the assertions after it report the result.
 */
package com.renverix.commhelper.view.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Company;
import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 3: the manage grid's long press turns delete mode on; a company manager goes from the centre tab to the manager screen, which shows the company from the gateway. */
@RunWith(RobolectricTestRunner.class)
public class CenterManageTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void longPressEntersDeleteMode() {
        CenterManageActivity manage = Robolectric.buildActivity(CenterManageActivity.class).setup().get();
        GridView grid = (GridView) manage.findViewById(R.id.manage_gridview);
        // The grid must hold one cell for each entry of the manage_name string array.
        int items = manage.getResources().getStringArray(R.array.manage_name).length;
        assertEquals(items, grid.getAdapter().getCount());
        // A long press on the first entry, as a user's finger.
        shadowOf(Looper.getMainLooper()).idle();
        View cell = grid.getChildAt(0);
        assertTrue(cell.isShown() && cell.getWidth() > 0);
        // Both events share the down time t, which marks them as one gesture.
        long t = SystemClock.uptimeMillis();
        // The centre of the cell in the grid's coordinates, because a child's left and top are
        // measured from its parent.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves the main looper's clock 200 ms past the long-press timeout while the finger is
        // still down, so the pending long-press check fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The lift comes after the long press has fired; its event time is the advanced clock.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(manage.enabled);
    }

    /**
     * At most 250 rounds of 20 ms. On timeout it just returns.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void managerShowsTheCompany() throws Exception {
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        MyCenterActivity centre = Company.open(host);
        View manage = centre.findViewById(R.id.toManageView);
        // Waits for the view to be visible and for the group result to be loaded, so the tap below
        // has data to pass on.
        waitFor(() -> manage.getVisibility() == View.VISIBLE && EnterpriseUserData.getInstance().getOneCallGroupRes() != null);
        assertEquals(View.VISIBLE, manage.getVisibility());
        Tap.on(manage);
        Intent next = shadowOf(centre).getNextStartedActivity();
        CenterManagerActivity manager = Robolectric.buildActivity(CenterManagerActivity.class, next).setup().get();
        TextView score = (TextView) manager.findViewById(R.id.group_score);
        TextView balance = (TextView) manager.findViewById(R.id.group_balance);
        // Waits until the score reads 1200, the balance has text and no LoadingDialog is still
        // showing, so the texts read below are the final ones.
        waitFor(() -> "1200".equals(score.getText().toString()) && balance.getText().length() > 0
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        assertEquals("示范科技有限公司", ((TextView) manager.findViewById(R.id.group_name)).getText().toString());
        assertEquals("1200", score.getText().toString());
        assertEquals("139", balance.getText().toString());
    }

    @Test
    public void moreAppsOrderOnline() throws Exception {
        ManagerMoreActivity more = Robolectric.buildActivity(ManagerMoreActivity.class).setup().get();
        ListView list = (ListView) more.findViewById(R.id.manager_more_list);
        waitFor(() -> list.getAdapter().getCount() > 0
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        // Runs layout, so the list's rows exist as children before the loop reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // Only rows that are laid out are checked. Every visible btn_netding is tapped, and the
        // assertions below read the first intent started.
        for (int i = 0; i < list.getChildCount(); i++) {
            View order = list.getChildAt(i).findViewById(R.id.btn_netding);
            if (order.getVisibility() == View.VISIBLE) Tap.on(order);
        }
        Intent order = shadowOf(more).getNextStartedActivity();
        assertEquals(Purchaseonline.class.getName(), order.getComponent().getClassName());
        // The started order must carry bizcode 3690.
        assertEquals("3690", order.getStringExtra("bizcode"));
    }
}
