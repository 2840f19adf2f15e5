package com.renverix.commhelper.view.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.renverix.commhelper.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.SignIn;
import standin.server.StandIns;

/** Job 4: the bill page asks the gateway for last month's bill and shows its total. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class BillHistoryTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void lastMonthBillIsShown() throws Exception {
        SignIn.as("13800138000");
        BillHistoryActivity bills = Robolectric.buildActivity(BillHistoryActivity.class).setup().get();
        TextView amount = null;
        for (int i = 0; i < 250 && amount == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            amount = (TextView) bills.findViewById(R.id.itemBillMoneyAmount);
        }
        assertEquals("60.50元", amount.getText().toString());
    }
}
