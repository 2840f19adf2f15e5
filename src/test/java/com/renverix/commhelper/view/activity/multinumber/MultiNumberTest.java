/*
 * Robolectric test of the multi-number flow for a signed-in number. It builds MyCenterActivity
 * under a set-up TabHostActivity and finds 一卡多号 in any AdapterView of FunctionInfo items. It
 * builds MultiNumberPass from the intent started by that tap and waits for svMultiInfo. It then
 * taps btnAddNewMultiNum, builds the chooser, waits for five numbers and picks the second one.
 * Tapping 立即开通 and the dialog's left button should give the order-unpaid toast. Here waitFor
 * asserts its condition at the end, and next() reads started intents from the application, so it
 * does not matter which activity started them.
 */
package com.renverix.commhelper.view.activity.multinumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Job 6: the centre's 一卡多号 opens the multi-number page, which shows the state; 添加副号 lists numbers to choose; opening one answers unpaid. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class MultiNumberTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the function named name in a grid under v; false if there is none. */
    private static boolean tap(View v, String name) {
        // The view's own adapter is searched first. If no item matches, the search goes
        // depth-first into the children, and the first match found is the one tapped.
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> grid = (AdapterView<?>) v;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                Object f = grid.getAdapter().getItem(i);
                if (f instanceof FunctionInfo && name.equals(((FunctionInfo) f).functionName)) {
                    Tap.item(grid, i);
                    return true;
                }
            }
        }
        // The instanceof check in the loop condition makes the loop run zero times for views that
        // are not groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i), name)) return true;
        }
        return false;
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // If no view contains the text, get(0) throws and the test fails there.
        Tap.on(found.get(0));
    }

    private static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        // The application's shadow records activity starts from every activity, so the caller need
        // not know which one started the intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void stateQueryShowsNumberList() throws Exception {
        SignIn.as("13800138002");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        shadowOf(tab.get()).setParent(host);
        MyCenterActivity centre = tab.setup().get();
        assertTrue(tap(centre.getWindow().getDecorView(), "一卡多号"));
        // The lifecycle steps are run one by one, and visible comes before resume, so the window
        // is shown before onResume runs.
        MultiNumberPass pass = Robolectric.buildActivity(MultiNumberPass.class, next()).create().start().postCreate(null).visible().resume().get();
        View info = pass.findViewById(R.id.svMultiInfo);
        waitFor(() -> info.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pass.findViewById(R.id.layoutNotOpen).getVisibility());

        Tap.on(pass.findViewById(R.id.btnAddNewMultiNum));
        MultiNumberPassOpenChooseNum choose = Robolectric.buildActivity(MultiNumberPassOpenChooseNum.class, next()).setup().get();
        ListView numbers = choose.findViewById(R.id.lvNumList);
        // The chooser must list exactly five numbers.
        waitFor(() -> numbers.getAdapter() != null && numbers.getAdapter().getCount() == 5);
        // Builds the list's rows, so that row 1 exists as a child to tap and read.
        shadowOf(numbers).populateItems();
        Tap.item(numbers, 1);
        // The text of the chosen row is kept, to match the toast that should name it.
        String second = ((TextView) numbers.getChildAt(1).findViewById(R.id.tvSingleItem)).getText().toString();
        click(choose.getWindow().getDecorView(), "立即开通");
        // Taps the left button of the dialog that 立即开通 showed.
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(second));
        // The whole toast must be "副号", then the chosen number, then "订单未支付".
        assertEquals("副号" + second + "订单未支付", ShadowToast.getTextOfLatestToast());
        // The chooser stays open after the unpaid answer.
        assertFalse(choose.isFinishing());
    }
}
