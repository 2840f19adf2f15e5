/*
 * Checks that an incoming IM message posts its own notification beside the SMS one, and that this
 * notification opens the information centre on the IM tab. The test signs in and starts the
 * servers, logs into IM from PrinofenConversationActivity and pumps until the app reports it is
 * initialized. sendFrom then acts as a second phone on a raw socket, registering and sending a
 * message to the signed-in user. The test pumps until notification 2 exists, fires its
 * PendingIntent and builds InfomationCenterActivity from the recorded intent. pump also hands
 * service start intents to a PrinofenSdkService built by hand.
 */
package com.renverix.commhelper.view.activity.prinofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import cn.com.prinofen.protobuf.ClientInfoMap;
import cn.com.prinofen.protobuf.PBObject;
import cn.com.prinofen.protobuf.ProtocolInferface;
import cn.com.prinofen.protobuf.account.Reg2V5ReqArgs;
import cn.com.prinofen.protobuf.message.SendOfflineV5ReqArgs;
import cn.com.prinofen.service.PrinofenSdkService;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.InfomationCenterActivity;

import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.SignIn;
import standin.Tap;
import standin.server.ImServer;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

/** An IM message from a buddy while the SMS notice is up: its own notice opens the information centre's IM tab. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils",
        shadows = { EmbeddedTabs.Host.class, EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class, EmbeddedTabs.Group.class,
        EmbeddedTabs.Manager.class })
public class ImNoticeTest {
    // Set at the start of the test and read by pump to collect started services and activities.
    private Application app;
    // Built on the first matching start intent and reused, so each later intent reaches the same
    // instance, as it would on a running service.
    private ServiceController<PrinofenSdkService> service;

    /** Pumps the main looper and runs the IM service the app starts, as the system would. */
    private void pump(BooleanSupplier done) throws Exception {
        // A 20-second deadline; once it passes, the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every queued start intent on each pass; intents for other services are taken
            // from the queue and dropped.
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (next.getComponent() != null && PrinofenSdkService.class.getName().equals(next.getComponent().getClassName())) {
                    if (service == null) {
                        service = Robolectric.buildService(PrinofenSdkService.class, next).create();
                    }
                    // Every call passes flags 0 and start id 1.
                    service.get().onStartCommand(next, 0, 1);
                }
            }
            Thread.sleep(20);
        }
    }

    /** Another phone: signs in on the IM service as uid and sends one message to a user. */
    private static void sendFrom(ImServer server, int uid, int to, String text) throws Exception {
        // socketAddress is split at ':' into a host and a port number.
        String[] hp = server.socketAddress().split(":");
        try (Socket socket = new Socket(hp[0], Integer.parseInt(hp[1]))) {
            write(socket, uid, new Reg2V5ReqArgs());
            // The timeout is set after the first write and before any read, so a silent server
            // makes the read throw after 20 seconds instead of hanging.
            socket.setSoTimeout(20000);
            // Reads and discards frames until one with command 10106 arrives; the loop has an
            // empty body.
            while (ProtocolInferface.parserBody(ProtocolInferface.read(socket.getInputStream())).getCMD() != 10106) {
            }
            SendOfflineV5ReqArgs message = new SendOfflineV5ReqArgs();
            message.setUserId(to);
            message.setContent(text);
            message.setContentType("text/plain");
            // The id is built from the sender's uid; uid 7, for example, gives "m-7-1".
            message.setMessageId("m-" + uid + "-1");
            write(socket, uid, message);
            // Gives the server half a second to handle the message before try-with-resources
            // closes the socket.
            Thread.sleep(500);
        }
    }

    private static void write(Socket socket, int uid, ProtoEntity entity) throws Exception {
        // Every frame gets the same header values; only the user id and command change per frame.
        PBObject pb = new PBObject((byte) 1, true, "ANDROID", "1");
        pb.setUserId(uid);
        // ClientInfoMap maps the entity's type to its command code, so a caller only supplies the
        // entity.
        pb.setCMD(ClientInfoMap.getCmdFromProtoEntity(entity));
        pb.setEntity(entity);
        socket.getOutputStream().write(ProtocolInferface.wrapper(pb));
    }

    @Test
    public void theImNoticeOpensTheInformationCentresImTab() throws Exception {
        // Started in the test itself because its IM server handle is used below.
        ImServer server = StandIns.start().im;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        // The sign-in code arrives by SMS and posts the SMS notice.
        SignIn.as("13800000001");
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is the SMS notice posted by the sign-in.
        assertTrue(shadowOf(notices).getNotification(1) != null);

        PrinofenConversationActivity im = Robolectric.buildActivity(PrinofenConversationActivity.class).setup().get();
        Tap.on(im.findViewById(R.id.btnLogin));
        pump(() -> CommHelperApp.initialized);
        sendFrom(server, server.user("13900139000").id, server.user("13800000001").id, "晚上见");
        // Id 2 is the IM notice, so the test relies on both ids being distinct and fixed.
        pump(() -> shadowOf(notices).getNotification(2) != null);

        Notification notice = shadowOf(notices).getNotification(2);
        // Firing the PendingIntent records the activity start on the application, which is why it
        // is read through shadowOf(app).
        notice.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra("INFO_TAB_INDEX", -1));
        InfomationCenterActivity centre = Robolectric.buildActivity(InfomationCenterActivity.class, opened).setup().get();
        // The INFO_TAB_INDEX extra decides which embedded child is current.
        assertTrue(centre.getLocalActivityManager().getCurrentActivity() instanceof PrinofenConversationActivity);
    }
}
