/*
 * Signs in a company number, opens the company through Company.open on a TabHostActivity and works
 * its function panel. A row is found by walking the view tree for any adapter view whose item
 * matches a predicate, then tapped after the panel's page container is swiped to it. One function
 * must start CaiyinGroupActivity and fill its day line once loading ends. Another opens a detail
 * screen whose two dialogs are picked through until the unpaid-order toast appears. Each started
 * intent is read back from the host's shadow.
 */
package com.renverix.commhelper.view.activity.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.companycaiyin.CaiyinGroupActivity;
import com.renverix.commhelper.view.activity.group.AppDetailActivity;
import com.renverix.commhelper.view.custom.LoadingDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.Company;
import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Issue 21 jobs 2-3, in their own JVM (the company the centre opens stays in the app's singletons): the opened
 *  company lists its functions; caiyin shows the company's week, the unordered ring product orders unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFunctionsTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /**
     * Polls up to 1000 times, 20 ms apart (about 20 s), idling the main looper each time so posted
     * callbacks run. On timeout it returns silently and leaves the following assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first adapter view under root that lists the item the test matches, with its position. */
    private static Object[] find(View root, Predicate<Object> item) {
        // An adapter view is searched before its children, and the tree is walked depth-first, so
        // the first match in that order wins. An adapter view with a null adapter is skipped.
        if (root instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (item.test(list.getAdapter().getItem(i))) {
                    // The result pairs the adapter view with an Integer position, and click reads
                    // them back in that order. Null is returned when nothing in the tree matches.
                    return new Object[] {list, i};
                }
            }
        }
        // Putting the instanceof check in the loop condition ends the loop at once for a view that
        // is not a ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            Object[] found = find(((ViewGroup) root).getChildAt(i), item);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the found row; a function on a later page of the centre's panel is first swiped to, as a user does
     *  (the screen's frames run the panel's scroll). */
    private static void click(Object[] found) {
        AdapterView<?> list = (AdapterView<?>) found[0];
        // The container is looked up from the list's root view. When that root has no such
        // container, the row is tapped without a swipe.
        View pages = list.getRootView().findViewById(R.id.gridViewContainer);
        if (pages != null) {
            Tap.swipeTo(pages, list);
        }
        Tap.item(list, (Integer) found[1]);
    }

    @Test
    public void companyFunctionsOpenCaiyinAndOrderUnpaid() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        View grid = Company.open(host).functionSelectView;
        // Function 3519 is the row waited for, so the panel counts as loaded once that row is
        // present, before 3690 is searched.
        waitFor(() -> find(grid, f -> "3519".equals(((FunctionInfo) f).functionId)) != null);

        click(find(grid, f -> "3690".equals(((FunctionInfo) f).functionId)));
        Intent toCaiyin = shadowOf(host).getNextStartedActivity();
        assertEquals(CaiyinGroupActivity.class.getName(), toCaiyin.getComponent().getClassName());
        CaiyinGroupActivity caiyin = Robolectric.buildActivity(CaiyinGroupActivity.class, toCaiyin).setup().get();
        TextView days = (TextView) caiyin.findViewById(R.id.cy_useDay);
        // Waits both for the day text and for every LoadingDialog to stop showing, so no loading
        // dialog from this screen is still up when the test goes back to the panel.
        waitFor(() -> days.getText().length() > 0 && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        assertEquals("周一 周二 周三 周四 周五 ", days.getText().toString());

        waitFor(() -> find(grid, f -> "3519".equals(((FunctionInfo) f).functionId)) != null);
        click(find(grid, f -> "3519".equals(((FunctionInfo) f).functionId)));
        Intent toDetail = shadowOf(host).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, toDetail).setup().get();
        Tap.on(detail.findViewById(R.id.open_online));
        // The product's one package, then the first effect time.
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), i -> true) != null);
        // The predicate accepts any item, so each call taps row 0 of the first adapter view in
        // whichever dialog is latest at that moment. The second call therefore lands in the dialog
        // that the first tap brought up.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), i -> true));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), i -> true));
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }
}
