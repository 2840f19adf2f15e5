/*
 * Robolectric tests of IntegralhallActivity for numbers signed in with SignIn.as. The first test
 * builds MyCenterActivity under a set-up TabHostActivity and swipes vpAdsList to the banner tagged
 * -1000 in marketAdsView. It taps that banner and builds the hall from the started intent. It then
 * taps signin_btn and polls until carton_num starts with "+". The second test builds the hall
 * directly for another number and checks that the not-signed layout is shown. Both use idle, which
 * sleeps and idles the main looper in turns, to wait out background loads.
 */
package com.renverix.commhelper.view.activity.integralhall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;

import android.content.Intent;

import org.robolectric.android.controller.ActivityController;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Job 5: the centre tab's integral banner opens the integral hall, where signing in counts the day and shows the points won. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class IntegralHallTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void signInCountsTheDay() throws Exception {
        // The number is set before any activity is built, so their loads run for it.
        SignIn.as("13800138001");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        // The parent is set before setup, so the centre tab sees the host from onCreate on.
        shadowOf(tab.get()).setParent(host);
        MyCenterActivity centre = tab.setup().get();
        View hallBanner = centre.findViewById(R.id.marketAdsView).findViewWithTag(-1000);
        Tap.swipeTo(centre.findViewById(R.id.vpAdsList), hallBanner); // the banner's second page
        Tap.on(hallBanner);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(IntegralhallActivity.class.getName(), next.getComponent().getClassName());
        IntegralhallActivity hall = Robolectric.buildActivity(IntegralhallActivity.class, next).setup().get();
        // 40 rounds of 20 ms, about 0.8 s, for the hall's first load to finish before the sign-in
        // tap.
        idle(40);
        Tap.on(hall.findViewById(R.id.signin_btn));
        TextView won = (TextView) hall.findViewById(R.id.carton_num);
        // At most 250 single rounds, about 5 s.
        for (int i = 0; i < 250 && !won.getText().toString().startsWith("+"); i++) {
            idle(1);
        }
        // Sign-in must show exactly "+1" and hide notsingin_ll.
        assertEquals("+1", won.getText().toString());
        assertEquals(View.GONE, hall.findViewById(R.id.notsingin_ll).getVisibility());
    }

    @Test
    public void notYetSignedShowsTheSignInPrompt() throws Exception {
        SignIn.as("13800138002");
        // Built with no intent; only the signed-in number tells this test apart from the first.
        IntegralhallActivity hall = Robolectric.buildActivity(IntegralhallActivity.class).setup().get();
        idle(40);
        assertEquals(View.VISIBLE, hall.findViewById(R.id.notsingin_ll).getVisibility());
        assertEquals(View.GONE, hall.findViewById(R.id.yessingin_ll).getVisibility());
    }

    /**
     * The sleep gives background threads time to post their results, and the idle then runs what
     * they posted on the main thread.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
