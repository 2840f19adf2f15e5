/*
 * Builds BestProductDetailActivity from an intent carrying a hand-filled BestProduct. The test
 * ticks the explanation box, finds the order button by its text and taps it. It then polls the
 * main looper until the latest toast equals the app's order-failure string. The toast is the only
 * outcome it observes.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Job 3: ordering a flow product runs pre-acceptance, then the order, which the gateway answers unpaid. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class NetProductOrderTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void orderOfBestProductAnswersUnpaid() throws Exception {
        SignIn.as("13800138000");
        // Only these four fields are set; every other field keeps its default value.
        BestProduct product = new BestProduct();
        product.deal_id = 1000210043L;
        product.deal_id_name = "10元70M流量加油包";
        product.deal_id_desc = "当月有效";
        product.deal_type = 200;
        // This putExtra overload needs BestProduct to be Serializable or Parcelable to compile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BestProductDetailActivity.class).putExtra("bestProduct", product);
        BestProductDetailActivity detail = Robolectric.buildActivity(BestProductDetailActivity.class, intent).setup().get();
        Tap.on(detail.findViewById(R.id.cbSeeExplain));
        ArrayList<View> order = new ArrayList<View>();
        // The search is limited to layoutOrder, so a view with the same text elsewhere on the
        // screen is not picked.
        detail.findViewById(R.id.layoutOrder).findViewsWithText(order, "立即订购", View.FIND_VIEWS_WITH_TEXT);
        Tap.on(order.get(0));
        // Read from resources, so the expected text follows the string resource.
        String unpaid = detail.getString(R.string.toast_orderbest_fail);
        // At most 250 passes of 20 ms, about 5 seconds.
        for (int i = 0; i < 250 && !unpaid.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop timed out, this fails and shows both texts.
        assertEquals(unpaid, ShadowToast.getTextOfLatestToast());
    }
}
