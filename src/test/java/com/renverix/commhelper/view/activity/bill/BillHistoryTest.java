package com.renverix.commhelper.view.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.FlingGallery;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.SignIn;
import standin.Tap;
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
        // Item amounts come in li as the total does: 套餐及固定费 38.00元.
        ExpandableListView items = (ExpandableListView) bills.findViewById(R.id.lv_billHistory);
        View first = items.getExpandableListAdapter().getGroupView(0, false, null, items);
        assertEquals("38.00元", ((TextView) first.findViewById(R.id.itemBillMoney)).getText().toString());
        // Four months back the stand-in has no bill: the user picks that month in the strip.
        Tap.on(((FlingGallery) bills.findViewById(R.id.hsGallery)).itemContainer.getChildAt(3));
        for (int i = 0; i < 250 && !"查询账期还未出账".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("查询账期还未出账", ShadowToast.getTextOfLatestToast());
    }
}
