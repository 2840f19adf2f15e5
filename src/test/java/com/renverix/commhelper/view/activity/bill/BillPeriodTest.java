/*
 * Signs a number in, builds the bill history screen and waits until its period line is shown. It
 * then checks that the line equals the screen's period string, filled with the first and last days
 * of the previous calendar month in yyyyMMdd form. The expected value is computed from the JVM
 * clock, so it follows whatever month the test runs in.
 */
package com.renverix.commhelper.view.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.renverix.commhelper.R;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.SignIn;
import standin.server.StandIns;

/** Issue 29 job 11: the bill screen shows last month's bill period, its first and last day. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class BillPeriodTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void billShowsItsPeriod() throws Exception {
        SignIn.as("13800138000");
        BillHistoryActivity bills = Robolectric.buildActivity(BillHistoryActivity.class).setup().get();
        TextView period = null;
        // Polls up to 250 times with 20 ms sleeps (about 5 s), idling the main looper each round
        // so callbacks posted to the main thread run. The loop stops once the view exists and is
        // shown.
        for (int i = 0; i < 250 && (period == null || !period.isShown()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            period = (TextView) bills.findViewById(R.id.billHistoryInfo);
        }
        // Example: run in a March of a leap year, last is that February, so atDay(1) gives its 01
        // and atEndOfMonth gives its 29.
        YearMonth last = YearMonth.now().minusMonths(1);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyyMMdd");
        assertEquals(bills.getString(R.string.strBillHistoryInfo, last.atDay(1).format(day), last.atEndOfMonth().format(day)),
                period.getText().toString());
    }
}
