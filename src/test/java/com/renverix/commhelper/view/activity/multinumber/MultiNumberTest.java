package com.renverix.commhelper.view.activity.multinumber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.PhoneInfoUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandIns;

/** Job 6: the multi-number page queries the state and shows the number list. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class MultiNumberTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void stateQueryShowsNumberList() throws Exception {
        PhoneInfoUtils.saveLoginPhoneNum("13800138002");
        PreferenceHelper.getInstance().putInt("tel_log_state", 10);
        MultiNumberPass pass = Robolectric.buildActivity(MultiNumberPass.class).create().start().postCreate(null).visible().resume().get();
        View notOpen = pass.findViewById(R.id.layoutNotOpen);
        for (int i = 0; i < 250 && notOpen.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, notOpen.getVisibility());
        assertEquals(View.VISIBLE, pass.findViewById(R.id.svMultiInfo).getVisibility());
    }
}
