/*
 * Drives caller display through a ringing-call broadcast once the user is signed in and the
 * company info has been opened. Afterwards the tests search the window manager's added views for
 * the one that holds the location field. The first test expects that popup to show the caller's
 * location. The second expects no popup after two rings followed by idle. Because the listener
 * lives in a static field, the second test clears it before and after it runs.
 */
package com.renverix.commhelper.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.TabHostActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import standin.Company;
import standin.SignIn;
import standin.server.StandIns;

/** Caller display: with company info loaded, a call from a number outside the company directory shows its location. */
@RunWith(RobolectricTestRunner.class)
public class CallerDisplayTest {
    /**
     * The servers start once for the whole class, before any test signs in.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void callFromUnknownNumberShowsItsLocation() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Signing in and opening the company in the tab host come before any call, since caller
        // display depends on the loaded company info.
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        Company.open(host);

        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the shadow's call state to ringing for a number outside the directory, then
        // broadcasting the phone-state change, starts the display path.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900139999");
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        // Popups are added straight to the window manager, so its shadow's view list is where the
        // test looks for them.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The popup is the added view that holds zz_showaddress; get() fails the test if no such
        // view was added.
        View popup = wm.getViews().stream().filter(v -> v.findViewById(R.id.zz_showaddress) != null).findFirst().get();
        assertEquals("福建 福州中国移动", ((TextView) popup.findViewById(R.id.zz_showaddress)).getText().toString());
    }

    @Test
    public void secondRingThenIdleLeavesNoPopup() throws Exception {
        // TelCallerDisplay keeps its listener in a static; cleared so this test's broadcast registers one
        ReflectionHelpers.setStaticField(TelCallerDisplay.class, "phoneListener", null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SignIn.as("13800000001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        Company.open(host);

        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900139999");
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // A second ring from another number arrives before the call ends, then idle follows; each
        // change is run on the looper in turn.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900138888");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        shadowOf(Looper.getMainLooper()).idle();

        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Counting zero views with zz_showaddress proves that idle removed every popup, including
        // one from the second ring.
        assertEquals(0, wm.getViews().stream().filter(v -> v.findViewById(R.id.zz_showaddress) != null).count());
        // The static is cleared again so a later test does not reuse this test's listener.
        ReflectionHelpers.setStaticField(TelCallerDisplay.class, "phoneListener", null);
    }
}
