/*
 * Runs the music SDK screen CMMusicActivity under Robolectric against a local MusicServer, whose
 * URL is set as CmMusicConfig.serverBase before each test. One test follows a ringback order from
 * RingbackManager, through the intent it starts, into the activity, and then waits for the order
 * view. The other tests build a RingMakerView with a preset OwnRingResponse, move it to a preview
 * step, and check either the play command broadcast to the preview player or the view's play
 * state. The ringMaker and playedPath helpers are shared by those preview tests.
 */
package com.cmsc.cmmusic.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cmsc.cmmusic.common.model.OwnRingResponse;
import com.cmsc.cmmusic.state.CmMusicConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.MusicServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CMMusicActivityTest {
    private MusicServer server;

    @Before
    public void startServer() throws Exception {
        server = new MusicServer();
        CmMusicConfig.serverBase = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void ringbackOrderShowsItsOrderView() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The SDK screen is started from a host activity, so the intent is captured by the shadow
        // instead of launching.
        RingbackManager.requestWithPriority(host, "600001", false, null);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The test expects ReqType 2 for this ringback order request.
        assertEquals(2, started.getIntExtra("ReqType", -1));

        CMMusicActivity activity = Robolectric.buildActivity(CMMusicActivity.class, started).setup().get();
        // The first child of the content frame is the view the activity set as its content.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View shown = content.getChildAt(0);
        assertTrue(shown instanceof OrderRingbackView);
        OrderRingbackView order = (OrderRingbackView) shown;
        // The order thread dismisses its progress dialog after showing the view: wait for both.
        for (int i = 0; i < 100 && (order.getVisibility() != View.VISIBLE || activity.progressDialog != null); i++) {
            // The loop waits until the view is visible and progressDialog is cleared, at most 100
            // rounds of 50 ms. It idles the main looper each round so that UI work posted by the
            // order thread runs.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, order.getVisibility());
        // The song title in this text comes from the server's reply for the requested music id.
        assertEquals("歌   曲:   晴天", order.titleText.getText().toString());
        assertEquals(View.VISIBLE, order.tipLayout.getVisibility());
    }

    /** A ring maker on the SDK screen, whose ring the server made under the given id. */
    private static RingMakerView ringMaker(String crbtId) {
        CMMusicActivity activity = Robolectric.buildActivity(CMMusicActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("phoneNum", "13800000001");
        RingMakerView maker = new RingMakerView(activity, args, null);
        OwnRingResponse made = new OwnRingResponse();
        made.setResCode("000000");
        made.setCrbtId(crbtId);
        // Setting the response directly skips the make request; the preview reads its ring id from
        // this response.
        maker.ownRingResponse = made;
        return maker;
    }

    /** The path of the last play command sent to the preview player. */
    private static String playedPath() {
        String path = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Only PLAY commands count, and each one overwrites the last, so the method returns
            // the final PLAY path, or null if none was sent.
            if ("com.android.ttpod.musicservicecommand.PLAY".equals(sent.getStringExtra("mean"))) {
                path = sent.getStringExtra("path");
            }
        }
        return path;
    }

    @Test
    public void previewOfAnUploadedRingPlaysThatRing() {
        RingMakerView maker = ringMaker("700001");
        // The upload was transcoded: the preview step shows, and play is tapped.
        RingMakerView.callShowStep(maker, 3);
        maker.playButton.performClick();

        // The expected path ends with the id passed to ringMaker, so the preview plays the ring
        // that was made rather than some other one.
        assertEquals("http://203.0.113.10:92/wapServerTest/1.0/diycrbt/download/700001/0", playedPath());
    }

    @Test
    public void previewOfARingMadeFromTextPlaysThatRing() {
        RingMakerView maker = ringMaker("700002");
        RingMakerView.callShowStep(maker, 2);
        // The ring was transcoded on the first play tap: playback starts.
        new PlaybackStartRunnable(new FetchInfoRunnable(maker)).run();

        // The two runnables run directly on the test thread, so the broadcast is already sent when
        // this line reads it and no looper idling is needed.
        assertEquals("http://203.0.113.10:92/wapServerTest/1.0/diycrbt/download/700002/0", playedPath());
        // The confirm button is expected to become enabled once playback has started.
        assertTrue(maker.confirmButton.isEnabled());
    }

    @Test
    public void ringMakerOpensAndHearsItsPreviewEndOnAndroid14() {
        // From Android 14 the system refuses a receiver registered without saying whether other apps may reach it.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        // The property makes Robolectric reject receivers registered without an export flag, and
        // finally clears it so that other tests run without the check.
        try {
            RingMakerView maker = ringMaker("700003");
            RingMakerView.callShowStep(maker, 3);
            maker.playButton.performClick();
            // Play state 2 is the value the view holds while playing, and 0 is its value once the
            // ring has ended.
            assertEquals(2, maker.playState);
            // The preview player tells the end of the ring.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("onplaycompleted"));
            // The broadcast reaches the view's receiver only when the main looper is idled.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(0, maker.playState);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }
}
