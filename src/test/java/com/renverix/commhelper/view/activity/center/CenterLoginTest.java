/*
 * Drives the centre tab, hosted in a TabHostActivity, through sign-in and sign-out. The first test
 * opens the sliding menu, taps its login button and builds LoginActivity from the intent the host
 * recorded. It then types a number and password, submits, and checks the result code and the login
 * state that PhoneInfoUtils holds. The second test starts already signed in and checks that logout
 * swaps the drawer's buttons and clears the login flag.
 */
package com.renverix.commhelper.view.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.TabHostActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import standin.SignIn;
import standin.Tap;
import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;

/** Job 1: the centre drawer's login button opens LoginActivity, which signs in with the service password on the
 *  gateway; its logout signs out. */
@RunWith(RobolectricTestRunner.class)
public class CenterLoginTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void drawerLoginSignsIn() throws Exception {
        // Set before any activity is built, so the screens see mounted storage and the registered
        // telephony and contacts providers from their first lifecycle call.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        // The tab gets the host as its parent before setup, so an activity it starts is recorded
        // on the host's shadow, which is where the intent is read a few lines below.
        shadowOf(tab.get()).setParent(host);
        MyCenterActivity centre = tab.setup().get();
        Tap.on(centre.findViewById(R.id.top_more));
        Tap.on(centre.slidingMenu.findViewById(R.id.btnLogin));
        Intent next = shadowOf(host).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_telphone)).setText("13800138018");
        ((EditText) login.findViewById(R.id.et_servepasswd)).setText("123456");
        Tap.on(login.findViewById(R.id.btn_DlogLeft));
        // Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper so the sign-in
        // reply can be handled. The loop ends early once the login screen is finishing.
        for (int i = 0; i < 250 && !login.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The state value 10 and the number are read back from PhoneInfoUtils, so they show what
        // the login stored, not what the screen displayed.
        assertEquals(10, PhoneInfoUtils.getLoginSate());
        assertEquals("13800138018", PhoneInfoUtils.getLoginPhoneNum());
    }

    /** The drawer's logout signs the user out; the drawer shows its login button again. */
    @Test
    public void drawerLogoutShowsLogin() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        SignIn.as("13800138019");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        shadowOf(tab.get()).setParent(host);
        MyCenterActivity centre = tab.setup().get();
        Tap.on(centre.findViewById(R.id.top_more));
        assertEquals("13800138019", ((TextView) centre.slidingMenu.findViewById(R.id.tvUserPhoneNum)).getText().toString());
        Tap.on(centre.slidingMenu.findViewById(R.id.logout));
        // No looper idle runs after the tap, so the swap of the drawer's buttons and the cleared
        // login flag must happen synchronously within the click.
        assertTrue(centre.slidingMenu.findViewById(R.id.btnLogin).isShown());
        assertFalse(centre.slidingMenu.findViewById(R.id.logout).isShown());
        assertFalse(PhoneInfoUtils.isLoginSuccess());
    }
}
