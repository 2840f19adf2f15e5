/*
 * Signs in, builds CenterActivity and waits up to about 5 s for toLottorButton to show. It taps
 * that button and builds MarketActivity from the started intent. It then calls
 * WebCallAndroid("65") on the page's lottorView JavaScript interface directly. Finally it waits
 * until the WebView's last loaded URL is a javascript: call whose text carries a point value of
 * 100.
 */
package com.renverix.commhelper.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.center.CenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Job 5: the centre's lottery button opens the market page; its "65" call brings the user's points from the gateway into the page. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void lotteryPageGetsPoints() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SignIn.as("13800138017");
        CenterActivity centre = Robolectric.buildActivity(CenterActivity.class).setup().get();
        // The lottery prompt shows once the market list names the big wheel.
        for (int i = 0; i < 250 && !centre.findViewById(R.id.toLottorButton).isShown(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Tap.on(centre.findViewById(R.id.toLottorButton));
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(MarketActivity.class.getName(), next.getComponent().getClassName());
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class, next).setup().get();
        WebView page = (WebView) market.findViewById(R.id.mailbox_webView);
        ((WebLottorInterface) shadowOf(page).getJavascriptInterface("lottorView")).WebCallAndroid("65");
        // The interface call above runs on the test thread. The answer comes back as a javascript:
        // URL, so each round idles the main looper and then checks the last loaded URL.
        for (int i = 0; i < 250 && !shadowOf(page).getLastLoadedUrl().startsWith("javascript:"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The data sits quoted inside the script, so its quotes appear escaped. The Java literal
        // "\\\"point\\\":100" matches the text \"point\":100.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("\\\"point\\\":100"));
    }
}
