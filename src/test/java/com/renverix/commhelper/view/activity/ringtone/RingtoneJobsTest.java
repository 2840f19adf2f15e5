/*
 * Runs the ringtone jobs end to end on Robolectric. Each test signs in, builds every screen from
 * the intent the previous screen recorded, and waits with waitFor for results that arrive
 * asynchronously. StandIns.setPaid changes how payment calls are answered. Tests turn it on only
 * around their own opening or joining steps and turn it off in finally, so later tests start with
 * it off. RingtoneSearchTest reuses waitFor.
 */
package com.renverix.commhelper.view.activity.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmsc.cmmusic.state.CmMusicConfig;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.components.DownFileService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Ringtone screens on the ringtone-service and music-SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class RingtoneJobsTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /**
     * Runs before each test. Tests that need another number call SignIn.as again, which replaces
     * this one.
     */
    @Before
    public void login() throws Exception {
        SignIn.as("13800000001");
    }

    /**
     * Each round runs the main looper's queued work and then sleeps 20 ms, for up to 300 rounds
     * (about 6 s). It stops once done holds, and the final assert fails the test on a timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Acts on whichever dialog was shown last, so it must be called right after the tap that opens
     * the confirmation.
     */
    static void confirm() {
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
    }

    /** Job 1: the home shows the SDK's charts as tiles; a tile opens that chart's songs; the banner pages list them. */
    @Test
    public void chartTileOpensChartSongs() throws Exception {
        RingToneActivity home = Robolectric.buildActivity(RingToneActivity.class).setup().get();
        // The tile's tag is set asynchronously, so reading its label or tapping it must wait for
        // the tag.
        waitFor(() -> home.rankLayouts[1].getTag() != null);
        assertEquals("热歌榜", ((TextView) home.rankLayouts[1].findViewById(R.id.content)).getText().toString());

        Tap.on(home.rankLayouts[1]);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The chart is passed as a serializable extra keyed by the chart screen's class name, and
        // the second tile carries the chart with ID C2.
        assertEquals("C2", ((RingBanner_info) next.getSerializableExtra(RingToneRankDetailsActivity.class.getName())).getBannerID());
        RingToneRankDetailsActivity chart = Robolectric.buildActivity(RingToneRankDetailsActivity.class, next).setup().get();
        waitFor(() -> chart.songList.size() == 3);
        assertEquals("夜曲", chart.songList.get(0).getSongName());

        // This screen is built without an intent and loads its charts itself. Waiting for C1
        // ensures its first page has data before the count is read.
        NationwideRingBannerActivity banner = Robolectric.buildActivity(NationwideRingBannerActivity.class).setup().get();
        waitFor(() -> banner.chartMusics.get("C1") != null);
        assertEquals(2, banner.pageItems.get(0).getSongListView().getAdapter().getCount());
    }

    /** Job 1 with the music service out of reach: the chart screen stays open with no songs. */
    @Test
    public void chartWithoutAnAnswerStaysEmpty() throws Exception {
        RingToneActivity home = Robolectric.buildActivity(RingToneActivity.class).setup().get();
        waitFor(() -> home.rankLayouts[1].getTag() != null);
        Tap.on(home.rankLayouts[1]);
        // The tile is tapped and its intent recorded while the normal address is in place. Only
        // the chart screen built afterwards sees the changed base. serverBase is static, so it is
        // saved here and restored in finally; otherwise later tests would keep pointing at port 1
        // of the local host.
        String server = CmMusicConfig.serverBase;
        CmMusicConfig.serverBase = "http://127.0.0.1:1/";
        try {
            RingToneRankDetailsActivity chart = Robolectric.buildActivity(RingToneRankDetailsActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            // The private musicTask field is read by reflection so the test can wait for the
            // request to end. Checking songList before the task finishes would prove nothing about
            // its outcome.
            java.lang.reflect.Field task = RingToneRankDetailsActivity.class.getDeclaredField("musicTask");
            task.setAccessible(true);
            waitFor(() -> {
                try {
                    return ((android.os.AsyncTask<?, ?, ?>) task.get(chart)).getStatus() == android.os.AsyncTask.Status.FINISHED;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            assertTrue(chart.songList.isEmpty());
        } finally {
            CmMusicConfig.serverBase = server;
        }
    }

    /** Fills in the ringback service's opening form and confirms it. */
    static void open(Ring_OpenActivity open) {
        ((EditText) open.findViewById(R.id.etPassWord_ringOpen)).setText("123456");
        // The password is set directly on the field, the checkbox is ticked before the open button
        // is tapped, and the button's dialog is then accepted. Callers wait afterwards, because
        // the answer arrives asynchronously.
        Tap.on(open.checkBox);
        Tap.on(open.findViewById(R.id.btnOpen_ringOpen));
        confirm();
    }

    /** Job 3: ordering a tone of the regional service is confirmed, then answered unpaid. The user has no service yet:
     *  the app sends the order to the opening form, which this test's own call pays. */
    @Test
    public void toneOrderAnswersUnpaid() throws Exception {
        Ring_OrderActivity order = Robolectric.buildActivity(Ring_OrderActivity.class,
                new Intent().putExtra("keyring", "810001")).setup().get();
        TextView song = order.findViewById(R.id.tv_order_songnamecontent);
        // The order button is tapped only after the shown tone name matches, that is, once the
        // details for keyring 810001 have loaded.
        waitFor(() -> "晴天".equals(song.getText().toString()));

        Tap.on(order.findViewById(R.id.btn_order_order));
        confirm();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still returns it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Ring_OpenActivity open = Robolectric.buildActivity(Ring_OpenActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        // Payments are answered as paid only while the opening runs. The finally resets this even
        // if opening fails, so the second order below is answered unpaid.
        StandIns.setPaid(true);
        try {
            open(open);
            waitFor(open::isFinishing);
        } finally {
            StandIns.setPaid(false);
        }

        // This second order comes after the service has been opened. The expected answer is
        // therefore the unpaid toast, not another redirect to the opening form.
        Tap.on(order.findViewById(R.id.btn_order_order));
        confirm();
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 3 with My ringtones open: a user opens the service there, then orders a tone; it joins the list. */
    @Test
    public void orderedToneJoinsMyRingBox() throws Exception {
        SignIn.as("13800000005");
        // The controller is kept so the test can pause and resume My ringtones around the opening
        // screen.
        ActivityController<MyRingBoxActivity> boxed = Robolectric.buildActivity(MyRingBoxActivity.class).setup();
        MyRingBoxActivity box = boxed.get();
        waitFor(() -> UserData.getInstance().notOpenRingTone());
        StandIns.setPaid(true);
        try {
            Tap.on(box.findViewById(R.id.btn_open_busring));
            // pause() runs before the recorded intent is read, matching the box going to the
            // background when the opening screen starts.
            Ring_OpenActivity open = Robolectric.buildActivity(Ring_OpenActivity.class,
                    shadowOf(boxed.pause().get()).getNextStartedActivity()).setup().get();
            open(open);
            waitFor(open::isFinishing);
            // resume() brings the same box instance back to the front. That instance is the one
            // later checked for the ordered tone.
            boxed.resume();
            Ring_OrderActivity order = Robolectric.buildActivity(Ring_OrderActivity.class,
                    new Intent().putExtra("keyring", "810001")).setup().get();
            TextView song = order.findViewById(R.id.tv_order_songnamecontent);
            waitFor(() -> "晴天".equals(song.getText().toString()));
            Tap.on(order.findViewById(R.id.btn_order_order));
            confirm();
            // The order is placed from a separate screen, yet the tone must appear in the already
            // running box's list.
            waitFor(() -> box.tones.size() == 1);
        } finally {
            StandIns.setPaid(false);
        }
        // This is asserted after finally has turned payment off, on the list captured while paid
        // was on.
        assertEquals("晴天", box.tones.get(0).getToneName());
    }

    /** Job 4: a user without the service opens it from My ringtones; the opening answers unpaid. */
    @Test
    public void openServiceFromMyRingBox() throws Exception {
        SignIn.as("13800000002");
        MyRingBoxActivity box = Robolectric.buildActivity(MyRingBoxActivity.class).setup().get();
        // The service answers that the number has no ringback service; the screen then offers the opening.
        waitFor(() -> UserData.getInstance().notOpenRingTone());
        assertEquals(View.VISIBLE, box.findViewById(R.id.layout_login).getVisibility());
        Tap.on(box.findViewById(R.id.btn_open_busring));
        // The intent's target is checked by class name before the opening form is built from it.
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(Ring_OpenActivity.class.getName(), next.getComponent().getClassName());

        open(Robolectric.buildActivity(Ring_OpenActivity.class, next).setup().get());
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 5: a super VIP is offered the tone's preview for download, which DownFileService fetches. The user opens
     *  the ringback service, then joins the club from My ringtones' club icon (shown to ringback users); this test's
     *  own calls pay. */
    @Test
    public void previewDownloadGoesToDownFileService() throws Exception {
        SignIn.as("13800000003");
        ActivityController<MyRingBoxActivity> boxed = Robolectric.buildActivity(MyRingBoxActivity.class).setup();
        MyRingBoxActivity box = boxed.get();
        waitFor(() -> UserData.getInstance().notOpenRingTone());
        StandIns.setPaid(true);
        try {
            Tap.on(box.findViewById(R.id.btn_open_busring));
            Ring_OpenActivity open = Robolectric.buildActivity(Ring_OpenActivity.class,
                    shadowOf(boxed.pause().get()).getNextStartedActivity()).setup().get();
            open(open);
            waitFor(open::isFinishing);
            boxed.resume();
            // The club icon is shown to ringback users, so it is tapped only after the opening has
            // finished and the box has resumed.
            Tap.on(box.findViewById(R.id.miguto_iv));
            OpenClubUserVIPActivity club = Robolectric.buildActivity(OpenClubUserVIPActivity.class,
                    shadowOf(box).getNextStartedActivity()).setup().get();
            Tap.on(club.findViewById(R.id.cbox_cyOpen));
            Tap.on(club.findViewById(R.id.btnNotPrintBusiness));
            // Joining the club is confirmed and waited on inside the paid window. The tone order
            // below runs after paid is turned off.
            confirm();
            waitFor(club::isFinishing);
        } finally {
            StandIns.setPaid(false);
        }
        Ring_OrderActivity order = Robolectric.buildActivity(Ring_OrderActivity.class,
                new Intent().putExtra("keyring", "810001")).setup().get();
        TextView song = order.findViewById(R.id.tv_order_songnamecontent);
        waitFor(() -> "晴天".equals(song.getText().toString()));

        // Services recorded earlier in the test are cleared, so getNextStartedService returns the
        // one this tap starts.
        shadowOf(order.getApplication()).clearStartedServices();
        Tap.on(order.findViewById(R.id.btn_setting_ringing));
        confirm();
        Intent download = shadowOf(order).getNextStartedService();
        assertEquals(DownFileService.class.getName(), download.getComponent().getClassName());
        // The file name starts with the tone name shown above, followed by a hyphen and a second
        // name.
        assertEquals("晴天-林一", download.getStringExtra("fileName"));
    }
}
