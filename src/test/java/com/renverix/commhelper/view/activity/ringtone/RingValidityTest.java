/*
 * Walks from the ringtone home through a chart and a song's order screen into the music SDK's
 * screen, signed in with one number. Robolectric only records each startActivity call, so the test
 * reads the recorded intent with getNextStartedActivity and builds the next activity itself.
 * waitFor polls the main looper until asynchronously filled data appears. text flattens a view
 * tree so the SDK screen can be searched for the greeting.
 */
package com.renverix.commhelper.view.activity.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cmsc.cmmusic.common.CMMusicActivity;
import com.renverix.commhelper.R;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Issue 29 job 10: a chart song's order screen shows its validity; ordering it, the music SDK greets the signed-in number. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class RingValidityTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /**
     * Each round runs the main looper's queued work and then sleeps 20 ms, for up to 300 rounds
     * (about 6 s of sleep). It stops as soon as the condition holds, and the final assert fails
     * the test if it never does.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** All the text a view tree shows, joined. */
    private static String text(android.view.View v) {
        // A TextView gives its own text with no trailing newline. A ViewGroup joins its children's
        // text with a newline after each, so a group of TextViews showing a and b yields a,
        // newline, b, newline. Any other view yields an empty string.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    @Test
    public void orderScreenShowsValidityAndSdkGreetsNumber() throws Exception {
        SignIn.as("13800000001");
        RingToneActivity home = Robolectric.buildActivity(RingToneActivity.class).setup().get();
        // The tile's tag is set asynchronously after setup, so the test waits for it before
        // tapping.
        waitFor(() -> home.rankLayouts[1].getTag() != null);
        Tap.on(home.rankLayouts[1]);
        RingToneRankDetailsActivity chart = Robolectric.buildActivity(RingToneRankDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView songs = chart.findViewById(R.id.listView);
        // Index 1 is tapped next, so the list must hold at least two children first.
        waitFor(() -> songs.getChildCount() > 1);
        Tap.item(songs, 1);
        RingtoneOrderActivity order = Robolectric.buildActivity(RingtoneOrderActivity.class, shadowOf(chart).getNextStartedActivity())
                .setup().get();
        assertEquals("夜曲", ((TextView) order.findViewById(R.id.rt_news_name)).getText().toString());
        assertEquals("20270331", ((TextView) order.findViewById(R.id.rt_news_data)).getText().toString());

        Tap.on(order.findViewById(R.id.order_yes));
        CMMusicActivity sdk = Robolectric.buildActivity(CMMusicActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        ViewGroup content = sdk.findViewById(android.R.id.content);
        // The expected string has a newline between the greeting and the number. That matches
        // either a line break inside one TextView or the separator that text() puts between
        // sibling views.
        waitFor(() -> text(content).contains("尊敬的手机用户\n13800000001，"));
    }
}
