/*
 * Builds NetFlowMainActivity with a stored monthly limit and works through two of its embedded
 * pages. The test points the activity thread's system context at the application so child launches
 * can proceed. It checks that three labels on the home page are fully visible. It then opens the
 * check menu's popup, picks its first item, types a quota into the dialog and confirms it, and
 * checks that Share now holds the new value and that the dialog has closed. Last, it waits for the
 * app-list page to assign its adapter. The nested shadow replaces one package-manager method for
 * every test in this class.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.ApplicationPackageManager;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.netmonitor.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;

import standin.Tap;

/** Job 1: the flow page shows month, quota and remaining on screen, asks for the monthly quota on first use and keeps it; the app list loads. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils", shadows = NetFlowMonitorTest.SandboxName.class)
public class NetFlowMonitorTest {
    /** Robolectric's package manager lacks the SDK-sandbox name that an ActivityGroup child launch asks for. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class SandboxName extends ShadowApplicationPackageManager {
        /**
         * Returns a fixed, non-null name in place of the framework method for every
         * ApplicationPackageManager in these tests.
         */
        @Implementation
        protected String getSdkSandboxPackageName() {
            return "com.android.sdksandbox";
        }
    }

    @Test
    public void quotaIsSetFromCheckMenuAndAppListLoads() throws Exception {
        // LocalActivityManager's launch asks the system context, which Robolectric leaves unset.
        ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mSystemContext", RuntimeEnvironment.getApplication().getBaseContext());
        // A limit of 500 is stored first, so the later "300" can only be read back if the dialog's
        // confirm writes it.
        Share.setNetLimit("500");
        NetFlowMainActivity main = Robolectric.buildActivity(NetFlowMainActivity.class).setup().get();
        NetFlowHomeActivity home = (NetFlowHomeActivity) main.getLocalActivityManager().getActivity("subActivity1");
        // Links the child to main, so code in the home page that reaches its parent activity gets
        // main.
        shadowOf(home).setParent(main);
        for (int id : new int[] { R.id.tv_Month3G, R.id.tv_NetQuota, R.id.tv_Remain3G }) {
            Rect shown = new Rect();
            // Both parts must hold: the view shows on screen, and its visible height equals its
            // full height. A label clipped by the layout fails.
            assertTrue(home.findViewById(id).getGlobalVisibleRect(shown) && shown.height() == home.findViewById(id).getHeight());
        }
        ArrayList<View> check = new ArrayList<View>();
        // Matches by text across the whole window. findViewsWithText matches any view whose text
        // contains the string, and the first match is the one tapped.
        home.getWindow().getDecorView().findViewsWithText(check, "流量校正", View.FIND_VIEWS_WITH_TEXT);
        Tap.on(check.get(0));
        // Picks position 0 in the popup list; the dialog that item opens becomes the latest
        // dialog.
        Tap.item((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 0);
        Dialog quota = ShadowDialog.getLatestDialog();
        ((EditText) quota.findViewById(R.id.et_NetQuota)).setText("300");
        // btn_DlogLeft acts as the confirm button here, as the next two assertions show: the quota
        // is saved and the dialog is closed.
        Tap.on(quota.findViewById(R.id.btn_DlogLeft));
        assertEquals("300", Share.getNetLimit());
        assertFalse(quota.isShowing());

        NetFlowAppListActivity apps = (NetFlowAppListActivity) main.getLocalActivityManager().getActivity("subActivity2");
        // Waits up to 200 passes of 20 ms, about 4 seconds, reading the activity's appAdapter
        // field directly because the test shares its package.
        for (int i = 0; i < 200 && apps.appAdapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(apps.appAdapter);
    }
}
