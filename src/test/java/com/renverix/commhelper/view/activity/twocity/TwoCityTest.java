package com.renverix.commhelper.view.activity.twocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.SignIn;
import standin.server.StandIns;

import com.renverix.commhelper.R;

import org.robolectric.shadows.ShadowToast;

/** Job 6: ordering a two-city package goes to the gateway (act 60) and, unpaid, is refused on screen. */
@RunWith(RobolectricTestRunner.class)
public class TwoCityTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void unpaidOrderIsRefused() throws Exception {
        SignIn.as("13800138017");
        TwoCityActivity city = Robolectric.buildActivity(TwoCityActivity.class).setup().get();
        city.findViewById(R.id.btnOrderProduct).performClick();
        for (int i = 0; i < 250 && !"订单未支付".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }
}
